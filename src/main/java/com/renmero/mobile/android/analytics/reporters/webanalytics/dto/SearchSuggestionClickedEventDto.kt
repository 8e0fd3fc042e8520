/*
 * Gson shape for a click on a search suggestion, with the payload nested under the key
 * searchSuggestionClickedEvent and every field nullable.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SearchSuggestionClickedEventDto(
    @SerializedName("searchSuggestionClickedEvent") private val searchSuggestionClickedEvent: Data?,
) {
    /**
     * positionInSuggestionList is declared as a String, so a position is written as a JSON string
     * and not as a number.
     */
    data class Data(
        @SerializedName("id") private val id: String?,
        @SerializedName("timestamp") private val timestamp: DateTime?,
        @SerializedName("pageViewId") private val pageViewId: String?,
        @SerializedName("locale") private val locale: String?,
        @SerializedName("sessionId") private val sessionId: String?,
        @SerializedName("searchSuggestion") private val searchSuggestion: String?,
        @SerializedName("userInput") private val userInput: String?,
        @SerializedName("positionInSuggestionList") private val positionInSuggestionList: String?,
    )
}
