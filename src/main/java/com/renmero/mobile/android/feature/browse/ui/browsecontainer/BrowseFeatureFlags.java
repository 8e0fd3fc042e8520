/*
 * Reports the browse feature as enabled, because isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

public abstract class BrowseFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
