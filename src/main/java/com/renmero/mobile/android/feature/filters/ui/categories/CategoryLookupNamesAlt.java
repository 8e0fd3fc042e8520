/*
 * Holds the same class name string as CategoryLookupNames, in its own public, reassignable static
 * field.
 */
package com.renmero.mobile.android.feature.filters.ui.categories;

public abstract class CategoryLookupNamesAlt {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.filters.ui.categories.m";
}
