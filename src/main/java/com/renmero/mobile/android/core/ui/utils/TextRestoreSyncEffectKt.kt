@file:JvmName("TextRestoreSyncEffectKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

// useful if you use TextFieldState for text restoring
// state could be then synchronized with text only after recomposition (e.g. after pressing back)
// but restoring text with TextField content (may contain unformatted text) is not possible
@Composable
public fun TextRestoreSyncEffect(state: TextFieldState, value: String, onTextChange: (String) -> Unit) {
    // The effect isn't restarted when the lambda changes, but it always calls the latest one.
    val currentOnTextChange by rememberUpdatedState(onTextChange)
    // Runs once per state instance and reports restored field text only when it differs from
    // value.
    LaunchedEffect(key1 = state) {
        val currentText = state.text.toString()
        if (currentText != value) {
            currentOnTextChange(currentText)
        }
    }
}
