/*
 * Request body for ProductApi.fetchAlternatives; only retailerProductId is required, and the two
 * optional IDs default to null.
 */
package com.renmero.mobile.android.feature.product.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductAlternativesRequestDto(
    val retailerProductId: String,
    val fulfillmentId: String? = null,
    val regionId: String? = null,
)
