@file:JvmName("RootContentScreenComposable")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding

/**
 * The Kotlin entry of RootContentScreenKt.rootContentScreen (compiled form): content gets a padded
 * modifier, the width left inside the paddings and the size class of the full width.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RootContentScreen(
    modifier: Modifier = Modifier,
    useNarrowLayout: Boolean = false,
    fillMaxHeight: Boolean = true,
    content: @Composable (Modifier, Dp, ScaffoldInnerPadding) -> Unit,
) {
    RootContentScreenKt.rootContentScreen(
        androidx.compose.ui.r.of(modifier), useNarrowLayout, fillMaxHeight,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function5<Modifier, Dp, ScaffoldInnerPadding, Composer, Int, Unit>>(content),
        r.of(currentComposer), 0, 0,
    )
}

/** [RootContentScreen] under the compiled form's own name, as some Kotlin screens call it. */
@Composable
fun rootContentScreen(
    modifier: Modifier = Modifier,
    useNarrowLayout: Boolean = false,
    fillMaxHeight: Boolean = true,
    content: @Composable (Modifier, Dp, ScaffoldInnerPadding) -> Unit,
) {
    RootContentScreen(modifier, useNarrowLayout, fillMaxHeight, content)
}
