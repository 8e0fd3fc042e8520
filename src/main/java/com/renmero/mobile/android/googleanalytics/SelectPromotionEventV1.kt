/*
 * Models a serializable select-promotion analytics event, mapping camel-case properties to
 * snake_case payload keys through SerialName.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectPromotionEventV1(
    @SerialName("content_source") val contentSource: String,
    @SerialName("creative_index") val creativeIndex: Double? = null,
    @SerialName("creative_name") val creativeName: String,
    @SerialName("creative_slot") val creativeSlot: String,
    @SerialName("link_type") val linkType: String,
    @SerialName("parent_promotion_id") val parentPromotionID: String? = null,
    @SerialName("promotion_id") val promotionID: String,
    @SerialName("promotion_name") val promotionName: String,
    val size: Double? = null,
    val target: String
) : GoogleAnalyticsEvent {
    /**
     * Each instance reports the same fixed event name.
     */
    override val event: String = "select_promotion"
}
