package com.renmero.mobile.android.core.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * res is a drawable resource id; a null color uses the content color.
 */
data class InlineIcon(
    val res: Int,
    val size: TextUnit = defaultIconSize,
    val color: Color? = null
) {
    companion object {
        /** For Java callers: the icon at the default size, tinted with the raw colour value [tint]. */
        @JvmStatic
        fun withTint(res: Int, tint: Long): InlineIcon = InlineIcon(res, color = Color(tint.toULong()))
    }
}
