/*
 * Holds a fully qualified fragment class name in a public static field that is not final, so any
 * assignment changes it for every reader.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

public abstract class AccountSettingsFragmentAlias {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.account.g";
}
