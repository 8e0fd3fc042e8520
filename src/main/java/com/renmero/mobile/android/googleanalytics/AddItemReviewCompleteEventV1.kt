/*
 * Serializable analytics event carrying an item's id, numeric rating and type, under a fixed event
 * name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class AddItemReviewCompleteEventV1(
    val id: String,
    val rating: Double,
    val type: String,
) : GoogleAnalyticsEvent {

    override val event: String = "add_item_review_complete"
}
