/*
 * Pairs a retailer product id with an image id; visibility may be null.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RepresentativeProductImageDto(
    val retailerProductId: String,
    val imageId: String,
    val restrictedVisibility: String?
)
