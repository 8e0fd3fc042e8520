package com.renmero.mobile.android.core.ui.salt.legacy

import androidx.compose.ui.graphics.Color

/**
 * tint defaults to null, so callers may pass only res.
 */
data class BottomSheetTitleIcon(
    val res: Int,
    val tint: Color? = null,
)
