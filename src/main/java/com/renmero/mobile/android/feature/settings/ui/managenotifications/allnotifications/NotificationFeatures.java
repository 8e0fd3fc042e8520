/*
 * Reports a notifications flag held as a private constant set to true, so isEnabled always returns
 * true.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

public abstract class NotificationFeatures {
    private static final boolean NOTIFICATIONS_FEATURE_ENABLED = true;

    public static boolean isEnabled() {
        return NOTIFICATIONS_FEATURE_ENABLED;
    }
}
