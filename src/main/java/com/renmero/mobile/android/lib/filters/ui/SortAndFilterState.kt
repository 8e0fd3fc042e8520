/*
 * Holds the flags and counter that SortAndFilterComposable reads. The defaults hide every button,
 * use medium size and show no active filters.
 */
package com.renmero.mobile.android.lib.filters.ui

import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle

public data class SortAndFilterState(
    val showSortOptions: Boolean = false,
    val showFilters: Boolean = false,
    val showCategories: Boolean = false,
    val smallerButtons: Boolean = false,
    val filterBadgeVariant: QuantityBadgeStyle = QuantityBadgeStyle.Action,
    val activeFilterCounter: Int = 0
)
