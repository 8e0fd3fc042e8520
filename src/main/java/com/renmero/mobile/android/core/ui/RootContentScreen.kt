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
    // The compiled form hands the width over as its renamed Dp (a bridge object): the real Dp goes on.
    val block = androidx.compose.runtime.internal.BridgeLambdas.cast<Function5<Modifier, Dp, ScaffoldInnerPadding, Composer, Int, Unit>>(content)
    RootContentScreenKt.rootContentScreen(
        androidx.compose.ui.r.of(modifier), useNarrowLayout, fillMaxHeight,
        { m: Any?, w: Any?, s: Any?, c: Any?, ch: Int ->
            block(m as Modifier, (w as? androidx.compose.runtime.Bridged)?.real() as? Dp ?: w as Dp, s as ScaffoldInnerPadding, c as Composer, ch)
        } as Function5<Any?, Any?, Any?, Any?, Int, Unit>, r.of(currentComposer), 0, 0,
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
