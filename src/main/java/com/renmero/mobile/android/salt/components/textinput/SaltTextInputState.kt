@file:JvmName("SaltTextInputStateKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.runtime.Composable

/**
 * The state a text input shows: Disabled when disabled, Error (with the error text) when one is
 * given, else Enabled. A read-only input keeps its state; its styling is what differs
 * (saltTextInputStyling).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun getSaltTextInputState(disabled: Boolean, readOnly: Boolean, errorText: String?): TextInputState =
    when {
        disabled -> TextInputState.Disabled
        errorText != null -> TextInputState.Error(errorText)
        else -> TextInputState.Enabled
    }
