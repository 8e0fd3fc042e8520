/*
 * Sealed set of navigation outcomes for search entry, so a when over it can be exhaustive; each
 * data class carries the term or URIs its target needs, with a nullable source event id, while
 * EmptyEvent carries nothing.
 */
package com.renmero.mobile.android.feature.search.entry.viewmodel

import android.net.Uri
import com.renmero.mobile.android.feature.search.SearchSource
import java.util.UUID

sealed interface SearchEntryEvent {

    data class NavigateToSearchResultsEvent(
        val searchTerm: String,
        val searchSource: SearchSource,
        val sourceEventId: UUID?,
        val showInspireMe: Boolean,
    ) : SearchEntryEvent

    data class NavigateToRedirectUrlEvent(
        val redirectUrl: Uri,
        val sourceEventId: UUID?,
        val fallback: Uri,
    ) : SearchEntryEvent

    data class NavigateToNlSearchResultsEvent(
        val searchTerm: String,
        val searchSource: SearchSource,
        val sourceEventId: UUID?,
    ) : SearchEntryEvent

    object EmptyEvent : SearchEntryEvent
}
