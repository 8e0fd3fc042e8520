/*
 * Wraps a search redirect event for kotlinx serialization, nesting the term and redirect target
 * under searchRedirectEvent.
 */
package com.renmero.mobile.android.feature.search.analytics.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class SearchRedirectEventDto(
    val searchRedirectEvent: Data,
) {
    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID?,
        val searchTerm: String,
        val redirectURL: String,
        val locale: String,
    )
}
