package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fired when a selection to indicate helpfulness of the review has been selected.
 *
 * @property id Product ID
 * @property reviewID Review ID
 * @property event The event name. Value: `select_review_helpful`
 */
@Serializable
public data class SelectReviewHelpfulEventV1(
    public val id: String,
    @SerialName("review_id")
    public val reviewID: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "select_review_helpful"
}
