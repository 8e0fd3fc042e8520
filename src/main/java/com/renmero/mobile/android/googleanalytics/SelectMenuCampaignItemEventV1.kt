package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fires when the customer selects an item from a Menu campaign.
 *
 * @param id The ID of the event.
 * @param index The index of item within the collection of retrieved results.
 * Only a part of paginated results are sent. Use index for sorting results.
 * @param name The name of an item.
 * @param promotionID ID of the promotion to define the promotion group of the campaign.
 * @property event Expected value: "select_menu_campaign_item".
 */
@Serializable
public data class SelectMenuCampaignItemEventV1(
    @SerialName("id") val id: String,
    @SerialName("index") val index: Double,
    @SerialName("name") val name: String,
    @SerialName("promotion_id") val promotionID: String,
) : GoogleAnalyticsEvent {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it and callers cannot
     * change it. As a default value, it is encoded only when encodeDefaults is on.
     */
    @SerialName("event") override val event: String = "select_menu_campaign_item"
}
