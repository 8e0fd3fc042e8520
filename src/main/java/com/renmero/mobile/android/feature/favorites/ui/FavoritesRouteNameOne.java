/*
 * Holds a class name in a non-final static string, the same value FavoritesRouteNameTwo holds.
 */
package com.renmero.mobile.android.feature.favorites.ui;

public abstract class FavoritesRouteNameOne {

    public static String targetClassName = "com.renmero.mobile.android.feature.favorites.ui.f1";
}
