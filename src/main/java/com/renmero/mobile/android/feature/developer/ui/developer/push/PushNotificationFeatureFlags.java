/*
 * Reports this feature as enabled: isEnabled always returns true without reading any state.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push;

public abstract class PushNotificationFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
