/*
 * Pairs an untyped items list with a cart-split flag, compared by value.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

data class CheckoutRestrictions(
    val items: List<*>,
    val cartSplitRequired: Boolean,
)
