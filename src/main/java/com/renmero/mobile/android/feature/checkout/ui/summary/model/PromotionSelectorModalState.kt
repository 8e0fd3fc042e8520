/*
 * Holds whether the promotion selector modal is visible, hidden by default.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model

import androidx.compose.runtime.Immutable

@Immutable
data class PromotionSelectorModalState(
    val visible: Boolean = false,
)
