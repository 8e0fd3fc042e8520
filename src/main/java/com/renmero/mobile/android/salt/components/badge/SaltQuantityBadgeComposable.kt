@file:JvmName("SaltQuantityBadgeComposable")

package com.renmero.mobile.android.salt.components.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of SaltQuantityBadge.SaltQuantityBadge (compiled form): the quantity badge in [style]. */
@Composable
fun SaltQuantityBadge(quantity: Int, style: QuantityBadgeStyle, modifier: Modifier = Modifier) {
    SaltQuantityBadge.SaltQuantityBadge(quantity, style, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
