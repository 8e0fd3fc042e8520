/*
 * Always reports the menu campaigns feature as enabled.
 */
package com.renmero.mobile.android.feature.menucampaigns.ui;

public abstract class MenuCampaignsFeatureFlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
