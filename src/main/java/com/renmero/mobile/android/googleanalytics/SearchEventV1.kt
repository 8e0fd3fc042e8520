package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tracks a search event
 * @property correctedSearchTerm The term of the search request actually processed by the search engine, or null if it is not known
 * @property locale The locale in use at the time of the search
 * @property searchTerm The term that was searched for by the user
 */
@Serializable
data class SearchEventV1(
    @SerialName("corrected_search_term")
    val correctedSearchTerm: String? = null,
    val locale: Locale,
    @SerialName("search_term")
    val searchTerm: String
) : GoogleAnalyticsEvent {
    /**
     * Declared in the body, so callers cannot set it, and equals and copy ignore it. It is written
     * only when defaults are encoded.
     */
    @SerialName("event")
    override val event: String = "search"
}
