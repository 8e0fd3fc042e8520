/*
 * Holds the same class name string as AccountSettingsFragmentAlias, in its own reassignable static
 * field.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

public abstract class AccountSettingsFragmentRef {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.account.g";
}
