@file:JvmName("SaltBoxComposable")

package com.renmero.mobile.android.salt.components.box

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of SaltBoxKt.SaltBox (compiled form), for Kotlin callers that import SaltBox as a
 * top-level function. Omitted arguments take SaltBoxKt's defaults.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SaltBox(
    modifier: Modifier = Modifier,
    largePadding: Boolean = false,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    SaltBoxKt.SaltBox(
        androidx.compose.ui.r.of(modifier), largePadding, highlighted, onClick,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<BoxScope, Composer, Int, Unit>>(content), r.of(currentComposer), 0, 0,
    )
}
