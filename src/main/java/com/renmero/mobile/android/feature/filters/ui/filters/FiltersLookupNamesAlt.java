/*
 * Holds the same class name string as FiltersLookupNames, in its own public, reassignable static
 * field.
 */
package com.renmero.mobile.android.feature.filters.ui.filters;

public abstract class FiltersLookupNamesAlt {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.filters.ui.filters.j0";
}
