package com.renmero.mobile.android.feature.regulars.mainscreen.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * All data that is loaded into the Regulars listing.
 * @param more indicates if there are more pages to be loaded.
 */
data class RegularsListing(
    val regularProducts: List<ProductItem> = emptyList(),
    val otherProducts: List<ProductItem> = emptyList(),
    val pageSize: Int,
    val more: Boolean = true,
) {
    fun canLoadMore(): Boolean = more
}
