/*
 * Models a serializable star-rating click event carrying the chosen rating and the retailer
 * product identifier.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StarRatingClickEventV1(
    val rating: Double,
    @SerialName("retailer_product_id") val retailerProductID: String
) : GoogleAnalyticsEvent {
    override val event: String = "star_rating_click"
}
