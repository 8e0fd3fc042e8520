package com.renmero.mobile.android.feature.orderdetails.data.repository

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi
import java.time.ZonedDateTime

/**
 * Counts the customer's orders, not cancelled, whose delivery slot starts within the last 90 days
 * or later; the order list holds no placing date, so the slot start stands for it. Null when the
 * orders could not be fetched.
 */
class OrdersRepositoryImpl(
    private val orderHistoryApi: OrderHistoryApi,
) : OrdersRepository {

    override suspend fun getOrdersCountForLast90Days(): Int? =
        when (val result = orderHistoryApi.getOrders()) {
            is Result.Success -> {
                val since = ZonedDateTime.now().minusDays(DAYS)
                result.data.orders.count { order ->
                    val start = order.delivery?.slot?.start
                    order.status != CANCELLED && start != null && !start.isBefore(since)
                }
            }
            is Result.Failure -> null
        }

    private companion object {
        const val DAYS = 90L
        const val CANCELLED = "CANCELLED"
    }
}
