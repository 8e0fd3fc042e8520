/*
 * Checks the order of rules that BookSlotDestinationResolver uses to pick where booking a slot
 * leads. An explicit destination comes first, then edit order, then leaving checkout. The checkout
 * cases come last, and there the flag, the order id and the notification input decide. Each call
 * builds a fresh resolver whose flag answer is fixed.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import org.junit.Assert.assertEquals
import org.junit.Test

class BookSlotDestinationResolverTest {

    /**
     * The lambda ignores which flags are asked for and returns checkoutWalk, so every flag check
     * in the resolver sees the same answer.
     */
    private fun resolver(checkoutWalk: Boolean) = BookSlotDestinationResolver(IsFeatureEnabledUseCase { checkoutWalk })

    @Test
    fun explicitDestinationWinsOverTheRules() {
        val explicit = BookSlotDestination.Basket(true)
        // Edit order and checkout are both true here, yet the explicit Basket(true) comes back
        // unchanged.
        assertEquals(explicit, resolver(true).resolveDestination(explicit, isEditOrder = true, isCheckout = true, withoutSlotNotifications = false, orderId = null))
    }

    @Test
    fun editOrderThenNonCheckoutGoBeforeCheckoutRules() {
        assertEquals(BookSlotDestination.EditOrder, resolver(false).resolveDestination(null, isEditOrder = true, isCheckout = false, withoutSlotNotifications = false, orderId = null))
        assertEquals(BookSlotDestination.Home, resolver(false).resolveDestination(null, isEditOrder = false, isCheckout = false, withoutSlotNotifications = false, orderId = null))
    }

    @Test
    fun checkoutWithoutOrderChoosesCheckoutWalkByFlag() {
        // With no order id and notifications allowed, the flag alone switches between
        // CheckoutWalk(null) and CheckoutSummary.
        assertEquals(BookSlotDestination.CheckoutWalk(null), resolver(true).resolveDestination(null, isEditOrder = false, isCheckout = true, withoutSlotNotifications = false, orderId = null))
        assertEquals(BookSlotDestination.CheckoutSummary, resolver(false).resolveDestination(null, isEditOrder = false, isCheckout = true, withoutSlotNotifications = false, orderId = null))
    }

    @Test
    fun checkoutWithOrderOrWithoutNotificationsFallsBackToBasket() {
        // Even with the flag on, order id "o1" gives Basket(false) instead of CheckoutWalk, and
        // withoutSlotNotifications true does the same on the next line.
        assertEquals(BookSlotDestination.Basket(false), resolver(true).resolveDestination(null, isEditOrder = false, isCheckout = true, withoutSlotNotifications = false, orderId = "o1"))
        assertEquals(BookSlotDestination.Basket(false), resolver(true).resolveDestination(null, isEditOrder = false, isCheckout = true, withoutSlotNotifications = true, orderId = null))
    }
}
