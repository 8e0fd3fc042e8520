/*
 * Renders the search entry suggestion list as a lazy column and sends clicks, text edits and
 * impressions to a SearchEntryListener. When present, natural-language suggestions come first as a
 * single item, followed by one row per plain suggestion. Whenever the plain suggestion list
 * changes after the first composition, the new count is announced to accessibility services. The
 * whole tree is wrapped in an impression state provider fed by the snackbar host state.
 */
package com.renmero.mobile.android.feature.search.entry.view

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryState
import com.renmero.mobile.android.feature.search.nlsearch.ui.NLSuggestions
import com.renmero.mobile.android.lib.search.suggestions.searchSuggestion
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

@Composable
internal fun SearchEntryContent(
    state: SearchEntryState,
    listener: SearchEntryListener,
    snackbarHostState: State<UUID?>,
    modifier: Modifier = Modifier,
) = ProvideImpressionFastState(snackbarHostState) {
    // Nothing is ever announced in previews and inspection mode, nor on the initial composition.
    val isInspectionMode = LocalInspectionMode.current
    // The flag is remembered across recompositions and cleared after the effect's first run, so
    // only later changes of the suggestion list can be announced.
    val isInitialComposition = remember { mutableStateOf(true) }

    val view = LocalView.current
    // Announces the number of suggestions whenever the list changes
    LaunchedEffect(state.suggestions) {
        // An empty list is never announced. For example, three suggestions choose the plural form
        // for 3 and pass 3 as its format argument.
        if (!isInspectionMode && !isInitialComposition.value && state.suggestions.isNotEmpty()) {
            view.announceForAccessibility(
                view.resources.getQuantityString(
                    R.plurals.SCH_suggested_searches_list_changed,
                    state.suggestions.size,
                    state.suggestions.size,
                ),
            )
        }
        // This is set after the check, so the very first run always skips the announcement.
        isInitialComposition.value = false
    }

    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .semantics { testTagsAsResourceId = true }
            .testTag("SEARCH_SUGGESTION_LIST"),
    ) {
        suggestionItems(state, listener)
    }
}

/**
 * Builds the list items in display order, with all indexes counting only the plain suggestions.
 */
private fun LazyListScope.suggestionItems(
    state: SearchEntryState,
    listener: SearchEntryListener,
) {
    // The natural-language block is added as one lazy item, and only when it has entries.
    if (state.nlSuggestions.isNotEmpty()) {
        item {
            NLSuggestions(
                nlSuggestions = state.nlSuggestions,
                onSuggestionClick = listener::onSuggestionSelected,
                onSuggestionImpression = listener::onHistoryItemSelected,
            )
        }
    }

    itemsIndexed(state.suggestions) { index, item ->
        searchSuggestion(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("SEARCH_SUGGESTION_$index")
                .padding(horizontal = SaltTheme.dimensions.pageMargins(PageMarginType.LIST))
                .impressionFast("${item}_${state.suggestionsVersion}") {
                    listener.onHistoryItemSelected(item, index, state.searchSource)
                },
            suggestion = item,
            searchTerm = state.searchTerm,
            onItemClick = { listener.onSuggestionSelected(item, index, state.searchSource) },
            onTextChanged = { listener.onTextChanged(item, true) },
        )
    }
}
