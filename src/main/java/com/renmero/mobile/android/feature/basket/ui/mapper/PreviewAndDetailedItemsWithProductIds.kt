/*
 * Holds a group's preview items, detailed items and product position indexes.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

data class PreviewAndDetailedItemsWithProductIds<out P, out D>(
    val preview: List<P>,
    val detailed: List<D>,
    val productIds: Map<String, Int>,
)
