/*
 * Singleton Navigator.Destination for favourites, shared through the single INSTANCE field.
 */
package com.renmero.mobile.android.lib.favorites.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class FavoritesNavigationEntry implements Navigator.Destination {
    public static final FavoritesNavigationEntry INSTANCE = new FavoritesNavigationEntry();
}
