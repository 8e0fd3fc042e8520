/*
 * Serializable pair of retailer and product IDs, also exposed as an analytics event provider.
 */
package com.renmero.mobile.android.feature.product.details.ui

import kotlinx.serialization.Serializable

@Serializable
internal data class WriteProductReview(
    val retailerProductId: String,
    val productId: String,
) : AnalyticsEventProvider
