package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fired when a search is performed.
 *
 * @property correctedSearchTerm The Term used for autocorrect
 * @property locale Selected locale.
 * @property searchTerm The term used for searching.
 * @property event The event name. Value: `search`.
 */
@Serializable
public data class SearchEventV2(
    @SerialName("corrected_search_term")
    public val correctedSearchTerm: String? = null,
    public val locale: String,
    @SerialName("search_term")
    public val searchTerm: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "search"
}
