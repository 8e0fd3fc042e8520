@file:JvmName("ProductRestrictionBoxComposable")

package com.renmero.mobile.android.core.ui.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.ui.Modifier

/** The Kotlin entry of ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox (compiled form): [content], blurred while [isBlurred]. */
@Composable
fun ProductRestrictionBlurBox(
    isBlurred: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(
        isBlurred, modifier, BridgeLambdas.cast<Function3<BoxScope, androidx.compose.runtime.r, Int, Unit>>(content),
        androidx.compose.runtime.r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox (compiled form): [content], with the
 * restriction message and verify button ([onClick]) over it while [isRestricted]. Defaults as the compiled form's.
 */
@Composable
fun ProductRestrictionBlockBox(
    isRestricted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fullWidthButton: Boolean = true,
    matchParentSize: Boolean = false,
    content: @Composable () -> Unit,
) {
    ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(
        isRestricted, onClick, modifier, fullWidthButton, matchParentSize,
        BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content), currentComposer, 0, 0,
    )
}
