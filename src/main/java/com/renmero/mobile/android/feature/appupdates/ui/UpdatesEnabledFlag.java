/*
 * isEnabled returns true unconditionally; it reads no configuration or state.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

public abstract class UpdatesEnabledFlag {

    public static boolean isEnabled() {
        return true;
    }
}
