package com.renmero.mobile.android.feature.promotion.ui

import androidx.compose.runtime.Stable

/**
 * Title text plus a tick flag, marked Stable for Compose.
 */
@Stable
data class ComboPromotionTitle(
    val titleText: CharSequence,
    val showTick: Boolean,
)
