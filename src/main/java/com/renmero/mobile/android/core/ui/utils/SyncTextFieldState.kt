package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Pushes [value] into the field [state] whenever the value changes and differs from the field's
 * text, e.g. after the model resets or reformats it; edits that the model merely echoes back leave
 * the cursor where it is.
 */
@Composable
fun SyncTextFieldState(state: TextFieldState, value: String) {
    LaunchedEffect(state, value) {
        if (state.text.toString() != value) {
            state.setTextAndPlaceCursorAtEnd(value)
        }
    }
}
