/*
 * UI state for the main screen; the defaults mean not loading, not subscribed and no passes.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import com.renmero.mobile.android.feature.deliverypass.ui.model.DeliveryPassUiModel

data class DeliveryPassMainScreenState(
    val loading: Boolean = false,
    val isSubscribed: Boolean = false,
    val passes: List<DeliveryPassUiModel> = emptyList(),
)
