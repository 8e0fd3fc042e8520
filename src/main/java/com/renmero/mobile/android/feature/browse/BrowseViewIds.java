/*
 * Exposes the browse list and empty-state view resource ids as static fields.
 */
package com.renmero.mobile.android.feature.browse;

public abstract class BrowseViewIds {
    public static int emptyStateViewId = R.id.browse_list_empty_view;
    public static int listViewId = R.id.browse_list_view;
}
