package com.renmero.mobile.android.core.ui.utils

import androidx.compose.ui.unit.Dp

public data class SizeDp(
    val width: Dp,
    val height: Dp
) {
    /**
     * Square size, so SizeDp(24.dp) equals SizeDp(24.dp, 24.dp).
     */
    public constructor(size: Dp) : this(size, size)
}
