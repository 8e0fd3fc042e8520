/*
 * Computes a shared span count that both layouts divide evenly. For example, 1 list item and 2
 * grid items per row give a total of 2, a list span of 2 and a grid span of 1.
 */
package com.renmero.mobile.android.feature.basket.ui


class SpanAmountForGridAndList(
    private val listItemsPerRow: Int,
    private val gridItemsPerRow: Int,
) {
    val listSpan: Int
        get() = totalSpanAmount / listItemsPerRow

    val gridSpan: Int
        get() = totalSpanAmount / gridItemsPerRow

    val totalSpanAmount: Int
        get() = listItemsPerRow * gridItemsPerRow
}
