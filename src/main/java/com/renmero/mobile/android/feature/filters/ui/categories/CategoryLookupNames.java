/*
 * Holds a fully qualified class name in the categories package as a public, reassignable static
 * string.
 */
package com.renmero.mobile.android.feature.filters.ui.categories;

public abstract class CategoryLookupNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.filters.ui.categories.m";
}
