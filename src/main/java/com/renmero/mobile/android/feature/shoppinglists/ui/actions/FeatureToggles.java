/*
 * isEnabled always returns true, so every check on it takes the enabled path.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
