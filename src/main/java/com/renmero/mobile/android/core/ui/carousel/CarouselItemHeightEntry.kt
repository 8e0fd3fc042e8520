package com.renmero.mobile.android.core.ui.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The Kotlin entries of the compiled carousel height probing (CarouselItemHeightProber,
 * CarouselItemHeightStateKt): all items of a carousel share the tallest measured item height.
 */
@Composable
fun rememberCarouselItemHeightState(itemCount: Int, key: Long): CarouselItemHeightState =
    CarouselItemHeightStateKt.rememberCarouselItemHeightState(itemCount, key, r.of(currentComposer), 0)

/** Combines the keys in order into one state key. */
fun hashKeys(vararg keys: Any?): Long = CarouselItemHeightStateKt.hashKeys(*keys)

/** [proberContent] is composed only while item heights are still being measured; [content] always. */
@Composable
fun CarouselItemHeightContainer(
    state: CarouselItemHeightState,
    modifier: Modifier = Modifier,
    proberContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    CarouselItemHeightProber.CarouselItemHeightContainer(
        state, androidx.compose.ui.r.of(modifier), BridgeLambdas.cast(proberContent), BridgeLambdas.cast(content),
        r.of(currentComposer), 0, 0,
    )
}

/** Composes the next unmeasured items, [itemWidth] wide, out of sight and records the tallest. */
@Composable
fun ProbeItemHeights(state: CarouselItemHeightState, itemWidth: Dp, content: @Composable (Int) -> Unit) {
    CarouselItemHeightProber.probeItemHeights(state, itemWidth.value, BridgeLambdas.cast(content), r.of(currentComposer), 0)
}

/** Fixes the height to the shared item height plus [spacing]. */
fun Modifier.applyHeaderHeightConstraints(state: CarouselItemHeightState, spacing: Dp): Modifier =
    CarouselItemHeightProber.heightProbeModifier(androidx.compose.ui.r.of(this), state, spacing.value)

/** Makes the item at least as tall as the shared item height. */
fun Modifier.applyHeightConstraints(state: CarouselItemHeightState): Modifier =
    CarouselItemHeightProber.maxHeightModifier(androidx.compose.ui.r.of(this), state)
