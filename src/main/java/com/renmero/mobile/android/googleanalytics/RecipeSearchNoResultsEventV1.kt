/*
 * Serializable analytics event that carries the recipe search term which returned no results,
 * under the search_term key.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipeSearchNoResultsEventV1(
    @SerialName("search_term") val searchTerm: String,
) : GoogleAnalyticsEvent {
    override val event: String = "recipe_search_no_results"
}
