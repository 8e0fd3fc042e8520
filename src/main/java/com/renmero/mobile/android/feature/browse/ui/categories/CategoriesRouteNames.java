/*
 * Holds a public, mutable static string with the same value as CategoriesKeys.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

public abstract class CategoriesRouteNames {
    public static String targetClassName = "com.renmero.mobile.android.feature.browse.ui.categories.y";
}
