/*
 * Returns true from isEnabled on every call; no input or state changes that.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

public abstract class HomeFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
