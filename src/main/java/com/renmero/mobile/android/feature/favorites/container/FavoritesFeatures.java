/*
 * Feature switch for favorites; isFavoritesEnabled always returns true unconditionally.
 */
package com.renmero.mobile.android.feature.favorites.container;

public abstract class FavoritesFeatures {
    public static boolean isFavoritesEnabled() {
        return true;
    }
}
