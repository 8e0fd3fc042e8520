/*
 * Holds a fully qualified class name string used as the container's class name.
 */
package com.renmero.mobile.android.feature.favorites.container;

public abstract class FavoritesContainerNames {
    public static String containerClassName = "com.renmero.mobile.android.feature.favorites.container.t";
}
