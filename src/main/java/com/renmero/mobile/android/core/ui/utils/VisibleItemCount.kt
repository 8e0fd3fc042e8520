package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * How many whole items of [itemWidth] fit side by side into [maxWidth] once the horizontal
 * [contentPadding] is taken off and the [arrangement]'s spacing is left between neighbours; at
 * least one, so a row narrower than one item still counts it.
 */
fun calculateVisibleItemCount(
    density: Density,
    itemWidth: Dp,
    maxWidth: Dp,
    contentPadding: PaddingValues,
    arrangement: Arrangement.Horizontal,
): Int = with(density) {
    val padding = contentPadding.calculateLeftPadding(LayoutDirection.Ltr) + contentPadding.calculateRightPadding(LayoutDirection.Ltr)
    val available = (maxWidth - padding).toPx()
    val spacing = arrangement.spacing.toPx()
    ((available + spacing) / (itemWidth.toPx() + spacing)).toInt().coerceAtLeast(1)
}
