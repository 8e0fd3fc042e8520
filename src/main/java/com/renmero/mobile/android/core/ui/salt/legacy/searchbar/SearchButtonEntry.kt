package com.renmero.mobile.android.core.ui.salt.legacy.searchbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Kotlin entry of SearchButtonKt.SearchButton (compiled form): the search field button. The icon
 * size takes its default; content gets the modifier, the search text and the placeholder.
 */
@Composable
internal fun SearchButton(
    modifier: Modifier = Modifier,
    hint: String,
    text: String,
    color: Color,
    content: @Composable (Modifier, String, String) -> Unit,
    onClear: () -> Unit,
    onSearchClick: () -> Unit,
) {
    SearchButtonKt.SearchButton(
        androidx.compose.ui.r.of(modifier), hint, text, 0f, color.value.toLong(),
        BridgeLambdas.cast(content), onClear, onSearchClick, r.of(currentComposer), 0, 8,
    )
}

/** The Kotlin entry of SearchButtonKt.SearchButtonText: the text, or the placeholder when it is empty. */
@Composable
internal fun SearchButtonText(modifier: Modifier = Modifier, text: String, placeholder: String) {
    SearchButtonKt.SearchButtonText(androidx.compose.ui.r.of(modifier), text, placeholder, r.of(currentComposer), 0, 0)
}
