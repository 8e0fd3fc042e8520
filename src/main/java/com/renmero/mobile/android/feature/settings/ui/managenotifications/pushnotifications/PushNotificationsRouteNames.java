/*
 * Holds a public, non-final static String with the same class name as the aliases.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

public abstract class PushNotificationsRouteNames {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.s";
}
