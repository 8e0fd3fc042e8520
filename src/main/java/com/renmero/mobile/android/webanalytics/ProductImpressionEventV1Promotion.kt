/*
 * Promotion details for a product impression; all four fields are required strings, and
 * promotionID is serialized as promotionId.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImpressionEventV1Promotion(
    @SerialName("promotionId") val promotionID: String,
    val promotionPresentation: String,
    val promotionText: String,
    val promotionType: String,
)
