/*
 * Starts whatever activity the package's launcher intent names and checks that it is MainActivity,
 * that the manifest opens it under the splash-screen theme while it ends up under the app theme,
 * and that the app's label, icons and resolved colors match their resources.
 */
package com.telviren.stwcompanion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLaunchIntentStartsMainActivityUnderTheAppTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launcher intent's component rather than being named directly,
        // so a manifest that points elsewhere fails the class check below.
        Class<? extends Activity> started =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so onCreate has already called setTheme before
        // anything is read.
        Activity activity = Robolectric.buildActivity(started, launch).setup().get();

        CharSequence label = context.getApplicationInfo().loadLabel(packageManager);
        // The manifest theme and the activity's current theme are read separately because setTheme
        // in onCreate makes them differ.
        int opensUnder = packageManager.getActivityInfo(launch.getComponent(), 0).getThemeResource();
        int madeUnder = activity.getThemeResId();
        TypedValue colorPrimary = new TypedValue();
        // Passing true follows references, so data holds the final ARGB value.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, colorPrimary, true);
        System.out.println("Started " + activity.getComponentName().getClassName() + " \"" + label + "\" under "
                + activity.getResources().getResourceEntryName(madeUnder));

        assertEquals(MainActivity.class, activity.getClass());
        assertEquals("stwcompanion", label.toString());
        assertEquals(R.mipmap.ic_launcher, context.getApplicationInfo().icon);
        assertEquals(R.mipmap.ic_launcher_round, context.getApplicationInfo().roundIconRes);
        assertEquals(R.style.Theme_App_SplashScreen, opensUnder);
        assertEquals(R.style.AppTheme, madeUnder);
        assertEquals(0xff023c69, colorPrimary.data);
        assertEquals(0xffffffff, activity.getWindow().getStatusBarColor());
    }
}
