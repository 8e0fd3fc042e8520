package com.renmero.mobile.android.feature.common.ui.toolbar;

/**
 * Exposes a single flag check whose result is fixed at true.
 */
public abstract class ToolbarFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
