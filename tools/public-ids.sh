#!/bin/sh
# Writes values/public.xml under the folder $2 from the ids in R.java ($1), so that aapt gives
# each resource the id that R holds. R's style names stand for names with dots.
mkdir -p "$2/values"
awk 'BEGIN { print "<resources>" }
    /static final class/ { type = $5 }
    /public static int/ {
        name = $4
        if (type == "style") gsub("_", ".", name)
        printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, $6
    }
    END { print "</resources>" }' "$1" > "$2/values/public.xml"
