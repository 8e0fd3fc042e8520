package com.renmero.mobile.android.feature.search.nlsearch.domain

import com.renmero.mobile.android.core.common.domain.model.ProductItem

/**
 * One natural-language subquery with the products found for it.
 */
data class SubqueryResult(
    val subquery: String,
    val productIds: List<ProductItem>,
)
