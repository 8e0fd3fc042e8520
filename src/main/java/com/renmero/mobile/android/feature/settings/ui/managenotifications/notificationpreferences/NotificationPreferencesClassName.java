/*
 * Holds a public, non-final static class name string: this package's name followed by b0.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

public abstract class NotificationPreferencesClassName {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences." +
            "b0";
}
