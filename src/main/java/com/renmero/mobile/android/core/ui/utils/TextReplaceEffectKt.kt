/*
 * Overwrites the field with text whenever text changes, and skips the edit when the field already
 * holds that exact string.
 */
@file:JvmName("TextReplaceEffectKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
public fun TextReplaceEffect(state: TextFieldState, text: String) {
    LaunchedEffect(key1 = text) {
        if (state.text.toString() != text) {
            state.edit {
                // Replacing from 0 to the current length leaves exactly text in the field.
                replace(0, length, text)
            }
        }
    }
}
