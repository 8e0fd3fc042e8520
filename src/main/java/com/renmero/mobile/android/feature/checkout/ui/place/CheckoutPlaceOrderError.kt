/*
 * Lists the ways placing an order can fail: a finalize failure carrying an Event-wrapped message,
 * or one of two time-restriction cases.
 */
package com.renmero.mobile.android.feature.checkout.ui.place

import com.renmero.mobile.android.core.util.archcomponents.Event

sealed class CheckoutPlaceOrderError {

    data class UnableToFinalizeCheckout(val event: Event<String>) : CheckoutPlaceOrderError()

    data object CheckoutTimeRestrictionsUnsatisfied : CheckoutPlaceOrderError()

    data object CartTimeRestrictionsUnsatisfied : CheckoutPlaceOrderError()
}
