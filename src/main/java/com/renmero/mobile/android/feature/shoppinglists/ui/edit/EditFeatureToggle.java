/*
 * Reports the edit feature as enabled; the check currently always returns true.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

public abstract class EditFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
