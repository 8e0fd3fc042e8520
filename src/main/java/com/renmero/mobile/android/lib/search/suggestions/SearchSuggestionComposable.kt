@file:JvmName("SearchSuggestionComposable")

package com.renmero.mobile.android.lib.search.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of the compiled-form searchSuggestion: the row tap calls [onItemClick], the icon button
 * (the compiled form's onLongClick) calls [onTextChanged].
 */
@Composable
fun searchSuggestion(
    modifier: Modifier,
    suggestion: String,
    searchTerm: String,
    onItemClick: () -> Unit,
    onTextChanged: () -> Unit,
) {
    SearchSuggestionKt.searchSuggestion(
        androidx.compose.ui.r.of(modifier), suggestion, searchTerm, onItemClick, onTextChanged, r.of(currentComposer), 0,
    )
}
