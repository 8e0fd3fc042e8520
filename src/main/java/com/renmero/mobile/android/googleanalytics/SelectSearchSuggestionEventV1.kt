/*
 * Serializable record of a chosen search suggestion, tagged with a fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectSearchSuggestionEventV1(
    val index: Int,
    val location: String,
    @SerialName("search_suggestion") val searchSuggestion: String,
    val type: String
) : GoogleAnalyticsEvent {
    override val event = "select_search_suggestion"
}
