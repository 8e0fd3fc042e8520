package com.renmero.mobile.android.lib.filters.ui

/**
 * Handlers passed to SortAndFilterComposable for its sort and filter clicks.
 */
public interface SortAndFilterCallbacks {
    public fun onSortClick()
    public fun onFilterClick()

    /** The categories button, shown only when the state asks for it; hosts without one keep this empty. */
    public fun onFilterCategoryClick() {}

    /** The clear button of the empty filtered state; hosts without that state keep this empty. */
    public fun onClearFiltersClick() {}
}
