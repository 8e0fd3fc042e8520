package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A null border is used by the Focused and Disabled states.
 */
@Immutable
internal data class SaltTextInputColors(
    @get:JvmName("getBackground") val background: Color,
    val border: Color?,
    @get:JvmName("getLabel") val label: Color,
    @get:JvmName("getPlaceholder") val placeholder: Color,
    @get:JvmName("getValue") val value: Color,
    @get:JvmName("getCursor") val cursor: Color,
) {
    companion object {
        /** The stability bits that compiled-form callers pass for a colors argument (0: compare it). */
        @JvmField
        val DefaultFlags: Int = 0
    }
}
