package com.renmero.mobile.android.core.ui.salt.legacy

import androidx.compose.ui.graphics.Color

/**
 * tint defaults to null, so callers may pass only res.
 */
data class BottomSheetTitleIcon(
    val res: Int,
    val tint: Color? = null,
) {
    // Java callers without a tint (the primary constructor takes an inline Color, which Java cannot reach).
    constructor(res: Int) : this(res, null)

    companion object {
        // Java callers cannot reach the constructor with a Color: they pass the tint as its raw long.
        @JvmStatic
        fun of(res: Int, tint: Long) = BottomSheetTitleIcon(res, Color(tint.toULong()))

        @JvmStatic
        fun of(res: Int) = BottomSheetTitleIcon(res)
    }
}
