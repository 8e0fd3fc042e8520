/*
 * Wraps a search no-results view event for kotlinx serialization, nesting its id, page view id,
 * term and locale under catalogueNoResultsViewEvent.
 */
package com.renmero.mobile.android.feature.search.analytics.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchNoResultsViewEventDto(
    val catalogueNoResultsViewEvent: SearchNoResultsViewEventDto,
) {
    @Serializable
    data class SearchNoResultsViewEventDto(
        val id: String,
        val pageViewId: String,
        val term: String,
        val locale: String,
    )
}
