package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow elevations. The defaults rise by 2 dp per level, from 12 dp to 16 dp.
 */
@Stable
public data class SaltElevation(
    val shadow1: Dp = 12.dp,
    val shadow2: Dp = 14.dp,
    val shadow3: Dp = 16.dp
)
