/*
 * Holds a fully qualified class name in this package as a public static, non-final string.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

public abstract class AllNotificationsKeys {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.a0";
}
