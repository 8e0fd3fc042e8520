package com.renmero.mobile.android.core.util;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class IconNameMapper {

    /**
     * Converts a label name to an Android drawable resource name.
     * The name is lowercased, "+" is replaced with "plus", "-" with "_", and spaces with "_".
     *
     * @param labelName the label name to convert
     * @return the resource name prefixed with "ic_lifestyle_"
     */
    public static final String toIconResourceName(String labelName) {
        // Locale.US keeps lowercasing independent of the device locale, so a Turkish locale does
        // not change how "I" is mapped.
        Locale locale = Locale.US;
        String lowerCased = labelName.toLowerCase(locale);
        // For example "Gluten-Free +" becomes "ic_lifestyle_gluten_free_plus". Other characters
        // stay as they are.
        return "ic_lifestyle_" + StringsKt.replace(StringsKt.replace(StringsKt.replace(lowerCased, "+", "plus", false),
                "-", "_", false), " ", "_", false);
    }
}
