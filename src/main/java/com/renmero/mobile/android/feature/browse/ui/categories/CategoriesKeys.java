/*
 * Holds one public, mutable static string with a fully qualified class name.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

public abstract class CategoriesKeys {
    public static String targetClassName = "com.renmero.mobile.android.feature.browse.ui.categories.y";
}
