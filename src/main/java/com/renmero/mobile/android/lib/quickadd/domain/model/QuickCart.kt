package com.renmero.mobile.android.lib.quickadd.domain.model

import org.joda.money.g

/**
 * productPrice and unsuccessfulChange are nullable, so callers must handle either being absent.
 */
data class QuickCart(
    val quickCartId: String,
    val cartId: String,
    val slotId: String,
    val productId: String,
    val productQuantity: Int,
    val cartTotalPrice: g,
    val productPrice: g?,
    val unsuccessfulChange: UnsuccessfulChange?
)
