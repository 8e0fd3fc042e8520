package com.renmero.mobile.android.lib.order.domain.repository

/**
 * The customer's orders as the order count needs them.
 */
interface OrdersRepository {
    suspend fun getOrdersCountForLast90Days(): Int?
}
