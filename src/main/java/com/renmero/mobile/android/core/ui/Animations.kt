/*
 * Holds shared spring specs and the enter and exit transitions built from fade, scale and
 * horizontal size change, plus helpers for alpha fading. The alpha is driven by an Animatable that
 * is created directly or remembered in composition. It is applied to a layer through
 * withAnimatedAlpha, then raised to 1 by animateToVisible from a coroutine.
 */
package com.renmero.mobile.android.core.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize

private val shimmerFloatSpec = spring<Float>(stiffness = 1500f)
/**
 * Size animations need an IntSize threshold, so this spec is typed for IntSize despite its name
 * and serves only the horizontal expand and shrink.
 */
private val shimmerColorSpec = spring(
    stiffness = 1500f,
    visibilityThreshold = IntSize.VisibilityThreshold
)

internal val enterTransition = fadeIn(animationSpec = shimmerFloatSpec)
    .plus(scaleIn(animationSpec = shimmerFloatSpec))
    .plus(expandHorizontally(animationSpec = shimmerColorSpec, clip = false))

internal val exitTransition = fadeOut(animationSpec = shimmerFloatSpec)
    .plus(scaleOut(animationSpec = shimmerFloatSpec))
    .plus(shrinkHorizontally(animationSpec = shimmerColorSpec, clip = false))

fun Modifier.withAnimatedAlpha(alpha: Animatable<Float, AnimationVector1D>): Modifier {
    // Reading alpha.value inside the graphicsLayer block lets each animation frame update only the
    // layer, not recompose the caller.
    return graphicsLayer { this.alpha = alpha.value }
}

fun newAlphaAnimatable() = Animatable(initialValue = 0f)

@Composable
fun rememberAlphaAnimatable(initialAlpha: Float = 0f) = remember { Animatable(initialValue = initialAlpha) }

suspend fun Animatable<Float, AnimationVector1D>.animateToVisible() {
    animateTo(
        targetValue = 1f,
        animationSpec = spring(stiffness = 400f)
    )
}
