@file:JvmName("ModifierExtensionsComposable")

package com.renmero.mobile.android.core.util.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The Kotlin entry of ModifierExtensions.screenHorizontalPadding (compiled form): the screen's side margins, and [vertical] above and below. */
@Composable
fun Modifier.screenHorizontalPadding(vertical: Dp = 0.dp): Modifier =
    ModifierExtensions.screenHorizontalPadding(androidx.compose.ui.r.of(this), vertical.value, r.of(currentComposer), 0, 0)
