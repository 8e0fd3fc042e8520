package com.renmero.mobile.android.lib.advertisement.grid.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * Data class for aggregating all required parameters for creating product cards within the grid.
 */
data class InGridProductArgs(
    val product: ProductItem,
    val moduleId: String,
    val trackId: String,
    val moduleTitle: String?,
    val moduleBackground: String?,
)
