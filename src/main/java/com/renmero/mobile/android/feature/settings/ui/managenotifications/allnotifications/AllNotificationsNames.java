/*
 * Holds the same class name string as AllNotificationsKeys.fragmentClassName, in its own static
 * field.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

public abstract class AllNotificationsNames {

    public static String fragmentClassName = "com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.a0";
}
