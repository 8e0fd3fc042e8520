@file:JvmName("SaltDividerComposable")

package com.renmero.mobile.android.salt.components.divider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of SaltDividerKt.SaltDivider (compiled form), for Kotlin callers that import
 * SaltDivider as a top-level function: a one-dp line in the outline colour, horizontal unless told.
 */
@Composable
fun SaltDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
) {
    SaltDividerKt.SaltDivider(androidx.compose.ui.r.of(modifier), orientation, r.of(currentComposer), 0, 0)
}

/** Same as [SaltDivider], under the name some screens call it by. */
@Composable
fun RenderSaltDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
) {
    SaltDivider(modifier, orientation)
}
