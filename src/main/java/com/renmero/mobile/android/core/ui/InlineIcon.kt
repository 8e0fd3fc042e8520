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
)
