package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * searchTerm has no default, so decoding fails when search_term is missing.
 */
@Serializable
public data class RecipeSearchEventV1(
    @SerialName("search_term")
    val searchTerm: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "recipe_search"
}
