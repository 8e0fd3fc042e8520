/*
 * Serializable response of searchResults, holding a list of result items.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data

import kotlinx.serialization.Serializable

@Serializable
data class NLSearchResultDto(
    val searchNaturalLanguage: List<NLSearchResultItemDto>,
)
