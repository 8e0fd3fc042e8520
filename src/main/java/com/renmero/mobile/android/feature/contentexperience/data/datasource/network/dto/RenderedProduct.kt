/*
 * Serializable item holding one retailer product ID; AdPlacementDto lists these as
 * renderedProducts.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RenderedProduct(
    val retailerProductId: String,
)
