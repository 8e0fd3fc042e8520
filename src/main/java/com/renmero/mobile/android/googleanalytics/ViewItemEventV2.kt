/*
 * Reports a viewed item for analytics: a required currency and an optional item list that stays
 * null when absent.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ViewItemEventV2(
    @SerialName("currency") val currency: CurrencyInfo,
    @SerialName("items") val items: List<ViewItemEventV2Item>? = null,
) : GoogleAnalyticsEvent {
    override val event: String = "view_item"
}
