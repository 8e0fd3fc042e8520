/*
 * Reports the favorites feature as on; isEnabled has no condition and always returns true.
 */
package com.renmero.mobile.android.feature.favorites.ui;

public abstract class FavoritesFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
