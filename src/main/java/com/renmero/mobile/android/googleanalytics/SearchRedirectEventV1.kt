package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event has an initializer, so encoding with encodeDefaults off leaves the event key out.
 */
@Serializable
data class SearchRedirectEventV1(
    @SerialName("search_term")
    val searchTerm: String,
    @SerialName("target")
    val target: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "search_redirect"
}
