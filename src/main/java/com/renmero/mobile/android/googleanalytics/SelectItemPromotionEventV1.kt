package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectItemPromotionEventV1(
    val id: String,
    val index: Double,
    val list: String? = null,
    val name: String,
    @SerialName("promotion_id") val promotionID: String,
    @SerialName("promotion_name") val promotionName: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals/hashCode/toString.
    override val event: String = "select_item_promotion"
}
