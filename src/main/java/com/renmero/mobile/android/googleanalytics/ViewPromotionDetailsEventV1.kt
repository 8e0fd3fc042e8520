/*
 * Serializable record of a viewed promotion's id, name and type, tagged with a fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class ViewPromotionDetailsEventV1(
    val id: String,
    val name: String,
    val type: String
) : GoogleAnalyticsEvent {
    override val event: String = "view_promotion_details"
}
