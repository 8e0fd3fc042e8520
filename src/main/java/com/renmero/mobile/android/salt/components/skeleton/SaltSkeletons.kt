@file:JvmName("SaltSkeletonComposables")

package com.renmero.mobile.android.salt.components.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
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
