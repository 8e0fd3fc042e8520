/*
 * Holds what the app bar shows: a title, a back-button flag, and an optional basket price and
 * editing-order text.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import com.renmero.mobile.android.lib.basket.ui.PriceLabelData

internal data class AppBarContentUiState(
    val title: String,
    val showBackButton: Boolean,
    val basket: PriceLabelData? = null,
    val editingOrderText: String? = null,
)
