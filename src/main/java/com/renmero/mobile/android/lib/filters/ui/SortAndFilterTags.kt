/*
 * Holds module-internal string constants naming the sort-and-filter view, its sort and filter
 * buttons, and the filter counter badge.
 */
package com.renmero.mobile.android.lib.filters.ui

object SortAndFilterTags {
    internal const val VIEW_SORT_AND_FILTER = "sort_and_filter_view"
    internal const val BUTTON_FILTER = "filter_button"
    internal const val BUTTON_SORT = "sort_button"
    internal const val BADGE_FILTERS_COUNTER = "filter_badge"
}
