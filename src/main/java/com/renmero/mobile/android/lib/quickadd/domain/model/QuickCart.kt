/*
 * Holds a quick cart's state after a change: its ids, one product's quantity and the prices.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

import org.joda.money.Money

/**
 * Prices are Joda Money values that carry their own currency, and productPrice and
 * unsuccessfulChange may be null.
 */
data class QuickCart(
    val quickCartId: String,
    val cartId: String,
    val slotId: String,
    val productId: String,
    val productQuantity: Int,
    val cartTotalPrice: Money,
    val productPrice: Money?,
    val unsuccessfulChange: UnsuccessfulChange?
)
