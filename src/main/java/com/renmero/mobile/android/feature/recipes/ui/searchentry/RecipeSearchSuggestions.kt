/*
 * Shows search suggestions in a lazy column and wires each row to the shared search callbacks. A
 * launched effect tracks the suggestion list and, after the first composition, announces how many
 * suggestions there are to accessibility services. Inspection mode never announces.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.lib.search.suggestions.searchSuggestion
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun RecipeSearchSuggestionsContent(
    state: RecipeSearchSuggestionsViewState,
    modifier: Modifier = Modifier,
    callbacks: SearchEntryCallbacks,
) {
    // No accessibility announcement in inspection mode or on the initial composition
    val isInspectionMode = LocalInspectionMode.current
    // remember keeps this flag across recompositions. It stays true only until the first effect
    // run ends, so the list present when the content first appears is not announced.
    val isInitialComposition = remember { mutableStateOf(true) }
    val localView = LocalView.current
    // The effect restarts whenever the suggestions list changes by equality. For example, going
    // from no suggestions to 3 announces the plural string, with 3 passed both as the quantity and
    // as the format argument. An empty list is never announced.
    LaunchedEffect(state.suggestions) {
        if (!isInspectionMode && !isInitialComposition.value && state.suggestions.isNotEmpty()) {
            localView.announceForAccessibility(
                localView.resources.getQuantityString(
                    R.plurals.recipes_search_suggestions_amount_information,
                    state.suggestions.size,
                    state.suggestions.size,
                ),
            )
        }
        // The flag is cleared after the check, not before, so the first run is skipped. This
        // happens even when the first list is empty.
        isInitialComposition.value = false
    }

    // Each row's test tag embeds the suggestion text, so duplicate suggestions share a tag. A row
    // click sends the suggestion to onQueryChanged, while onTextChanged submits it through
    // onSearchSubmitted with true.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .testTag(tag = "SUGGESTIONS_LIST"),
        contentPadding = PaddingValues(horizontal = SaltTheme.spacing.pageMargin),
        content = {
            val suggestions = state.suggestions
            items(suggestions) { suggestion ->
                searchSuggestion(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = "SUGGESTION_ITEM_$suggestion"),
                    suggestion = suggestion,
                    searchTerm = state.searchTerm,
                    onItemClick = { callbacks.onQueryChanged(suggestion) },
                    onTextChanged = { callbacks.onSearchSubmitted(suggestion, true) },
                )
            }
        },
    )
}
