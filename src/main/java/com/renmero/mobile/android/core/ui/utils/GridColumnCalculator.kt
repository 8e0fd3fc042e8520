@file:JvmName("GridColumnCalculator")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.d

/** The Kotlin entry of GridColumnCalculatorKt.countFittingColumns: how many adaptive columns fit. */
fun countFittingColumns(
    density: Density,
    minColumnWidth: Dp,
    containerWidth: Dp,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
): Int = GridColumnCalculatorKt.countFittingColumns(
    d.of(density), minColumnWidth.value, containerWidth.value, h3.of(contentPadding), k.of(horizontalArrangement),
)

/** [countFittingColumns] under the name some screens use. */
fun calculateColumnCount(
    density: Density,
    minColumnWidth: Dp,
    containerWidth: Dp,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
): Int = countFittingColumns(density, minColumnWidth, containerWidth, contentPadding, horizontalArrangement)
