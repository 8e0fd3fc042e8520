package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tracks when a user unselects a review as helpful
 * @property id The identifier
 * @property reviewID The identifier of the review
 */
@Serializable
data class UnselectReviewHelpfulEventV1(
    val id: String,
    @SerialName("review_id")
    val reviewID: String
) : GoogleAnalyticsEvent {
    /**
     * The explicit serial name keeps the "event" key stable even if this property is renamed.
     */
    @SerialName("event")
    override val event: String = "unselect_review_helpful"
}
