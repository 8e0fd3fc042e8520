/*
 * Builds item tags by prefixing the id: "staging" becomes
 * "switch_environment_screen_item_staging".
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

public final class SwitchEnvironmentKeys {

    public static final SwitchEnvironmentKeys INSTANCE = new SwitchEnvironmentKeys();

    public final String screenItemTag(String str) {
        return "switch_environment_screen_item_" + str;
    }
}
