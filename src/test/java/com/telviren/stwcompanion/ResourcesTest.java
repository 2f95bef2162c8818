/*
 * Checks the generated R ids against the packaged resources: each id maps back to its own type and
 * name, drawables and raw files load, chosen strings, an integer and colors hold fixed values, and
 * a nearby unused id is rejected.
 */
package com.telviren.stwcompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRStandsUnderItsOwnTypeAndName() throws IllegalAccessException {
        int count = 0;
        // Each nested class of R is one resource type, and its public static int fields are that
        // type's ids.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // R turns dots in style names into underscores, so they are turned back here;
                // field Theme_App_SplashScreen expects style/Theme.App.SplashScreen.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.telviren.stwcompanion:" + type.getSimpleName() + "/" + name,
                        resources.getResourceName(id));
                count++;
            }
        }
        // Pins the total number of ids, so adding or removing any resource means updating this
        // count.
        assertEquals(785, count);
    }

    @Test
    public void everyDrawableLoads() throws IllegalAccessException {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void everyRawFileOpens() throws IllegalAccessException, IOException {
        for (Field field : R.raw.class.getFields()) {
            try (InputStream in = resources.openRawResource(field.getInt(null))) {
                // Reading to the end checks that the whole file can be read, not only that it
                // opens.
                in.readAllBytes();
            }
        }
    }

    @Test
    public void settingsHoldTheirValues() {
        assertEquals("stwcompanion", resources.getString(R.string.app_name));
        assertEquals("1.0.0", resources.getString(R.string.expo_runtime_version));
        assertEquals("{}", resources.getString(R.string.expo_updates_request_headers));
        assertEquals("", resources.getString(R.string.google_api_key));
        assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
        assertEquals(0xff023c69, resources.getColor(R.color.colorPrimary, null));
        assertEquals(0xffffffff, resources.getColor(R.color.splashscreen_background, null));
    }

    @Test
    public void anIdThatRDoesNotHoldIsNotFound() {
        // Relies on the id right after app_name being unassigned; if a resource takes that id,
        // nothing is thrown.
        assertThrows(Resources.NotFoundException.class, () -> resources.getString(R.string.app_name + 1));
    }
}
