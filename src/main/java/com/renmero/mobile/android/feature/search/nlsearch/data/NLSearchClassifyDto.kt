/*
 * Serializable classification result whose intent string NlSearchRepository turns into a
 * QueryType.
 */
package com.renmero.mobile.android.feature.search.nlsearch.data

import kotlinx.serialization.Serializable

@Serializable
data class NLSearchClassifyDto(
    val intent: String,
)
