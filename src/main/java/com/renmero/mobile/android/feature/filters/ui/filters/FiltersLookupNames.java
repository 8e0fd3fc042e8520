/*
 * Holds a fully qualified class name in the filters package as a public, reassignable static
 * string.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

public abstract class FiltersLookupNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.filters.ui.filters.j0";
}
