package com.renmero.mobile.android.core.ui.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox (compiled form): [content],
 * blurred over while [isVerifyRestricted] is true.
 */
@Composable
fun ProductRestrictionBlurBox(
    isVerifyRestricted: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(
        isVerifyRestricted, modifier, BridgeLambdas.cast<Function3<BoxScope, r, Int, Unit>>(content), r.of(currentComposer), 0, 0,
    )
}
