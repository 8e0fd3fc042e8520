/*
 * Holds a fully qualified class name string, the same value as
 * FavoritesContainerNames.containerClassName.
 */
package com.renmero.mobile.android.feature.favorites.container;

public abstract class FavoritesContainerAliases {
    public static String containerAliasClassName = "com.renmero.mobile.android.feature.favorites.container.t";
}
