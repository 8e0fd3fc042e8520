/*
 * Holds a class name in a non-final static string, the same value FavoritesRouteNameOne holds.
 */
package com.renmero.mobile.android.feature.favorites.ui;

public abstract class FavoritesRouteNameTwo {

    public static String targetClassName = "com.renmero.mobile.android.feature.favorites.ui.f1";
}
