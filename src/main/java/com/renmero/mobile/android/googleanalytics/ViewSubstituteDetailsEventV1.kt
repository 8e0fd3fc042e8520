package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so all three must be supplied when constructing or decoding.
 */
@Serializable
public data class ViewSubstituteDetailsEventV1(
    /**
     * The ID of the item.
     */
    @SerialName("item_id") public val itemID: String,
    /**
     * The name of the item.
     */
    @SerialName("item_name") public val itemName: String,
    /**
     * The kind of substitute details shown.
     */
    public val type: SubstituteType,
) : GoogleAnalyticsEvent {
    override val event: String = "view_substitute_details"
}
