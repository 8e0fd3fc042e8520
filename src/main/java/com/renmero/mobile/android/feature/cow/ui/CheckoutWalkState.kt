/*
 * Models the checkout walk screen as either Empty, which carries nothing, or
 * CheckoutWalkWithBasketInfo, which pairs the walk UI model with an optional content block.
 */
package com.renmero.mobile.android.feature.cow.ui

import com.renmero.mobile.android.feature.cow.ui.model.CheckoutWalkUI
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

sealed class CheckoutWalkState {
    object Empty : CheckoutWalkState()
    data class CheckoutWalkWithBasketInfo(
        val checkoutWalk: CheckoutWalkUI,
        val contentBlockUiModel: ContentBlockUiModel?
    ) : CheckoutWalkState()
}
