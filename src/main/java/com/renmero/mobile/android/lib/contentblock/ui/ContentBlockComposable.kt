@file:JvmName("ContentBlockComposables")

package com.renmero.mobile.android.lib.contentblock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

/**
 * The content block as the Kotlin screens call it; the drawing is ContentBlockComposableKt's
 * (compiled form), called with the composer and no defaulted arguments.
 */
@Composable
fun ContentBlockComposable(
    model: ContentBlockUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {
    ContentBlockComposableKt.ContentBlockComposable(
        model,
        onClick,
        androidx.compose.ui.r.of(modifier),
        androidx.compose.ui.r.of(contentModifier),
        androidx.compose.runtime.r.of(currentComposer),
        0,
        0,
    )
}

/**
 * The name the search, browse and other screens call the content block by.
 */
@Composable
fun ContentBlock(
    model: ContentBlockUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentBlockComposable(model, onClick, modifier)
}
