@file:JvmName("NoPreviewAlphaAnimationEntry")

package com.renmero.mobile.android.feature.quickadd.ui.summary

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of NoPreviewAlphaAnimationKt.noPreviewAlphaAnimation (compiled form).
 */
@Composable
internal fun Modifier.noPreviewAlphaAnimation(alpha: Animatable<Float, AnimationVector1D>): Modifier =
    NoPreviewAlphaAnimationKt.noPreviewAlphaAnimation(androidx.compose.ui.r.of(this), alpha, r.of(currentComposer), 0)
