/*
 * Serializable result section pairing one searchTerm with the products returned for it.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

@Serializable
data class NLSearchResultItemDto(
    val searchTerm: String,
    val products: List<ProductDto>,
)
