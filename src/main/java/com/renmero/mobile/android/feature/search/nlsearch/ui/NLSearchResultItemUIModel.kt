package com.renmero.mobile.android.feature.search.nlsearch.ui

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto

/**
 * Same fields as NLSearchResultItemDto, plus a visible flag for the section.
 */
data class NLSearchResultItemUIModel(
    val searchTerm: String,
    val visible: Boolean,
    val products: List<ProductDto>,
)
