package com.renmero.mobile.android.lib.product.ui.skeletonloading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of FopSkeletonRowKt.FopSkeletonRow (compiled form): [rowCount] skeleton items
 * sharing the row's width; its defaults are the compiled form's.
 */
@Composable
fun FopSkeletonRow(
    rowCount: Int,
    modifier: Modifier = Modifier,
) {
    FopSkeletonRowKt.FopSkeletonRow(rowCount, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
