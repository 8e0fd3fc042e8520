/*
 * Reports user edits of a TextFieldState as strings. Keeping onTextChange through
 * rememberUpdatedState lets the callback change without restarting the collection, which restarts
 * only for a new state.
 */
@file:JvmName("TextChangeEffectKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

@Composable
fun TextChangeEffect(
    state: TextFieldState,
    onTextChange: (String) -> Unit
) {
    val latestOnTextChange = rememberUpdatedState(onTextChange)
    LaunchedEffect(state) {
        // Skip the initial text so only actual changes are reported
        snapshotFlow { state.text.toString() }.drop(1).collectLatest { text ->
            latestOnTextChange.value(text)
        }
    }
}
