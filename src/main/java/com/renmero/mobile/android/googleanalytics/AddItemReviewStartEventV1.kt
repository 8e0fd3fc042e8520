package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Decoding fails when the input has no "id", since it has no default.
 */
@Serializable
internal data class AddItemReviewStartEventV1(
    val id: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val event: String = "add_item_review_start"
}
