/*
 * Summarises the basket for the toolbar: sync state, totals, the minimum checkout threshold and
 * order-edit details.
 */
package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import java.time.ZonedDateTime

data class ToolbarBasket(
    val synchronized: Boolean,
    val totals: Totals,
    val minimumCheckoutThreshold: TaxationMoney,
    val isOrderEdit: Boolean,
    val orderEditChangesBy: ZonedDateTime?
) {
    /**
     * Compares the item price after promotions with the threshold's money. A total exactly equal
     * to the minimum gives false.
     */
    val isBelowMinimumCheckout: Boolean
        get() = totals.itemPriceAfterPromos < minimumCheckoutThreshold.money
}
