package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Json omits event unless encodeDefaults is enabled, since it holds a default value.
 */
@Serializable
data class SearchNoResultsEventV1(
    @SerialName("search_term")
    val searchTerm: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = EVENT_NAME

    companion object {
        private const val EVENT_NAME = "search_no_results"
    }
}
