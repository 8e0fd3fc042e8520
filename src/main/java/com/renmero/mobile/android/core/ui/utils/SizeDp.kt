package com.renmero.mobile.android.core.ui.utils

import androidx.compose.ui.unit.Dp

public data class SizeDp(
    @get:JvmName("getWidth") val width: Dp,
    @get:JvmName("getHeight") val height: Dp
) {
    /**
     * Square size, so SizeDp(24.dp) equals SizeDp(24.dp, 24.dp).
     */
    public constructor(size: Dp) : this(size, size)
}
