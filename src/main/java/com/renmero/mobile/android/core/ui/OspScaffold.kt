/*
 * Adapts Kotlin callers to OspScaffoldKt.OspScaffold: the modifier, insets, slot lambdas and
 * content are passed in the forms it takes, colours as their raw values, and a bit mask marks each
 * parameter the callee should fill with its own default.
 */
@file:JvmName("OspScaffoldComposable")

package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.r4
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The Kotlin entry of OspScaffoldKt.OspScaffold (compiled form): the app's Scaffold. An omitted slot, colour or
 * window insets takes the compiled form's default (empty slots, the theme's colours, the Scaffold's insets).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OspScaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    snackbarHost: (@Composable () -> Unit)? = null,
    floatingActionButton: (@Composable () -> Unit)? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: WindowInsets? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Bit 1 shl i marks argument i as defaulted: 0x20 is always set for the literal 0 passed
    // sixth, and the modifier's bit is never set. For example, with only topBar and content given,
    // the mask is 0x20|4|8|0x10|0x40|0x80|0x100 = 0x1FC.
    var defaults = 0x20
    if (topBar == null) defaults = defaults or 2
    if (bottomBar == null) defaults = defaults or 4
    if (snackbarHost == null) defaults = defaults or 8
    if (floatingActionButton == null) defaults = defaults or 0x10
    // Color.Unspecified stands for "not given", so a caller cannot pass Unspecified itself as a
    // colour.
    if (containerColor == Color.Unspecified) defaults = defaults or 0x40
    if (contentColor == Color.Unspecified) defaults = defaults or 0x80
    if (contentWindowInsets == null) defaults = defaults or 0x100
    OspScaffoldKt.OspScaffold(
        androidx.compose.ui.r.of(modifier),
        topBar as Function2<Composer, Int, Unit>?, bottomBar as Function2<Composer, Int, Unit>?,
        snackbarHost as Function2<Composer, Int, Unit>?, floatingActionButton as Function2<Composer, Int, Unit>?,
        0, containerColor.value.toLong(), contentColor.value.toLong(), contentWindowInsets?.let { r4.of(it) },
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<PaddingValues, Composer, Int, Unit>>(content), r.of(currentComposer), 0, defaults,
    )
}
