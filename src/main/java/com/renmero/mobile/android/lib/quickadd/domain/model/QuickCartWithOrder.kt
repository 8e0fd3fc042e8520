/*
 * Pairs a quick cart with an order and an order count.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

data class QuickCartWithOrder(
    val order: Order,
    val ordersNumber: Int,
    val quickCart: QuickCart
)
