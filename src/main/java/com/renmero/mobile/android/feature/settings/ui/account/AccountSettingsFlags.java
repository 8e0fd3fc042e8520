/*
 * Reports the account settings feature as enabled; isEnabled returns true on every call and checks
 * nothing.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

public abstract class AccountSettingsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
