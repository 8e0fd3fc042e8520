package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A null border is used by the Focused and Disabled states.
 */
@Immutable
internal data class SaltTextInputColors(
    val background: Color,
    val border: Color?,
    val label: Color,
    val placeholder: Color,
    val value: Color,
    val cursor: Color,
)
