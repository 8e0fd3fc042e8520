/*
 * Records opening an item's reviews, with id, method and a Double rating, each under a fixed
 * serialized key.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ViewItemReviewsEventV1(
    @SerialName("id") val id: String,
    @SerialName("method") val method: String,
    @SerialName("rating") val rating: Double,
) : GoogleAnalyticsEvent {
    override val event: String = "view_item_reviews"
}
