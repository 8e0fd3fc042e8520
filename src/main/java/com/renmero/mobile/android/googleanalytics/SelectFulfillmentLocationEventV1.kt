/*
 * Serializable analytics event recording a chosen fulfillment location and method, tagged with a
 * fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("RedundantVisibilityModifier")
@Serializable
public data class SelectFulfillmentLocationEventV1(
    @SerialName("fulfillment_location_id") public val fulfillmentLocationID: String,
    public val method: String,
) : GoogleAnalyticsEvent {
    override val event: String = "select_fulfillment_location"
}
