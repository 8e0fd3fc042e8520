package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The gap between the time slot boxes of the carriers slot grid, across and below each row (the theme's base spacing). */
internal val TimeSlotSpacing: Dp = 4.dp
