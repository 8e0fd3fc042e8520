/*
 * Reports a flag that is hard-coded to true and takes no input.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

public abstract class PushNotificationsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
