package com.renmero.mobile.android.salt.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Stroke widths; by default border2 is twice border1, and either can be overridden.
 */
public data class SaltBorder(
    val border1: Dp = 1.dp,
    val border2: Dp = 2.dp
)
