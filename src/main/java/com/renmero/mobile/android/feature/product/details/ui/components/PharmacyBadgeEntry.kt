package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of PharmacyBadgeKt.PharmacyBadge (compiled form): the pharmacy badge image. */
@Composable
internal fun PharmacyBadge(modifier: Modifier = Modifier) {
    PharmacyBadgeKt.PharmacyBadge(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
