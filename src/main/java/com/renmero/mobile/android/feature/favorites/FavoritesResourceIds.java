/*
 * Exposes two view resource ids for the favorites feature as static int fields.
 */
package com.renmero.mobile.android.feature.favorites;

public abstract class FavoritesResourceIds {
    public static int containerViewId = R.id.favorites_container;
    public static int navigationFavorites = R.id.navigationFavorites;
}
