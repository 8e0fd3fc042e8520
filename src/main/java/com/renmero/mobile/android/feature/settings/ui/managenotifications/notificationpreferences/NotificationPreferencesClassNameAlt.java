/*
 * Holds the same class name string as NotificationPreferencesClassName, built in a single
 * expression.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

public abstract class NotificationPreferencesClassNameAlt {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences." + "b0";
}
