/*
 * Builds tag strings for settings list arrows and options by prefixing str; a null str throws
 * NullPointerException from getClass.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

public final class SettingsTagFactory {
    public static final SettingsTagFactory INSTANCE = new SettingsTagFactory();

    public final String arrowTag(String str) {
        str.getClass();
        return "settings_list_arrow_" + str;
    }

    public final String optionTag(String str) {
        str.getClass();
        return "settings_list_option_" + str;
    }
}
