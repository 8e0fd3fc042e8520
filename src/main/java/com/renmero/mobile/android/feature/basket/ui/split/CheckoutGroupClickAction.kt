/*
 * Turns a checkout callback and one Regular group into a no-argument click handler.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupUI
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData

internal class CheckoutGroupClickAction(
    private val onCheckoutClicked: (CheckoutUiData) -> Unit,
    private val group: BasketSplitGroupUI.Regular
) : () -> Unit {

    override fun invoke() {
        // Reads checkoutUiData from the group on each click and passes it to the callback.
        onCheckoutClicked(group.checkoutUiData)
    }
}
