/*
 * Holds one cart proposition's items for display; its list of unavailable items may be null.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel

internal data class CartPropositionViewState(
    val cartPropositionId: String,
    val cartItems: OrderItemsUiModel,
    val unavailableCartItems: OrderItemsUiModel?,
)
