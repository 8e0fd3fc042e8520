@file:JvmName("SaltSkeletonComposables")

package com.renmero.mobile.android.salt.components.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4

/**
 * The Kotlin entries of the compiled-form skeletons (SaltIconSkeleton, SaltTypographySkeleton), for Kotlin
 * callers. Omitted arguments take the compiled form's defaults (style M, the theme's textLRegular).
 */
@Composable
fun SaltIconSkeleton(modifier: Modifier = Modifier, skeletonStyle: SkeletonStyle? = null) {
    SaltIconSkeleton.SaltIconSkeletonContent(
        androidx.compose.ui.r.of(modifier), skeletonStyle, r.of(currentComposer), 0, if (skeletonStyle == null) 2 else 0,
    )
}

@Composable
fun SaltTypographySkeleton(modifier: Modifier = Modifier, textStyle: TextStyle? = null) {
    SaltTypographySkeleton.SaltTypographySkeletonContent(
        androidx.compose.ui.r.of(modifier), textStyle?.let { j4.of(it) }, r.of(currentComposer), 0,
        if (textStyle == null) 2 else 0,
    )
}

/**
 * The Kotlin entry of the compiled-form SaltShimmer: draws content with the shimmer over it. An unspecified colour
 * takes the theme's skeleton background, as the compiled form's default does.
 */
@Composable
fun SaltShimmerContent(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    SaltShimmer.SaltShimmerContent(
        androidx.compose.ui.r.of(modifier), color.value.toLong(), 0, 0,
        // A composable lambda is, compiled, the Function2 (composer, changed) that the compiled form invokes.
        @Suppress("UNCHECKED_CAST") (content as Any as Function2<Any?, Any?, Any?>), r.of(currentComposer), 0,
        (if (color == Color.Unspecified) 2 else 0) or 4 or 8,
    )
}

/** [SaltTypographySkeleton] under the name some Kotlin callers use (a line of text of [style] while loading). */
@Composable
fun SaltTypographySkeletonContent(modifier: Modifier = Modifier, style: TextStyle? = null) {
    SaltTypographySkeleton(modifier = modifier, textStyle = style)
}

/** [SaltShimmerContent] under the name some screens use: [content] as a loading skeleton with the shimmer over it. */
@Composable
fun SaltSkeleton(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    SaltShimmerContent(modifier = modifier, color = color, content = content)
}
