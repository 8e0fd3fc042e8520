/*
 * Pages through past orders: two mutable fields hold the orders merged from all pages fetched so
 * far and the cursor for the next fetch. editOrder resets both and loads the first page, and each
 * later scratchOrder call appends one more page. The remaining overrides just forward to the data
 * source.
 */
package com.renmero.mobile.android.feature.orderdetails.data.repository

import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.OrderDetailsNetworkSource
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistoryConverter
import javax.inject.Inject

internal class OrderHistoryRepositoryImpl @Inject constructor(
    private val dataSource: OrderDetailsNetworkSource,
) : OrderHistoryRepository {

    private var cursor: String = ""
    private var ordersState: PastOrdersData = PastOrdersData()

    override suspend fun getUpcomingOrders() = dataSource.fetchSummary().getOrNull()

    override suspend fun getPastOrders() = dataSource.fetchDetails()

    override suspend fun cancelOrder() = dataSource.fetchStatus()

    override suspend fun editOrder(): PastOrdersData {
        ordersState = PastOrdersData()
        cursor = ""
        return scratchOrder()
    }

    override suspend fun scratchOrder(): PastOrdersData {
        val nextOrdersResult = dataSource.fetchItem(cursor)
        if (nextOrdersResult is Result.Success) {
            cursor = nextOrdersResult.data.message?.toString() ?: ""
            val nextOrdersState = OrderHistoryConverter.toCoreOrderHistory(nextOrdersResult.data)
            val mergedOrders = ordersState.pastOrders.toMutableMap()
            // Lists under the same key are joined, older first: {A=[o1]} then {A=[o2], B=[o3]}
            // gives {A=[o1, o2], B=[o3]}.
            nextOrdersState.pastOrders.forEach { (key, value) ->
                mergedOrders.merge(key, value) { oldList, newList -> oldList + newList }
            }
            // Fields other than pastOrders come from the newest page.
            ordersState = nextOrdersState.copy(pastOrders = mergedOrders)
        }
        if (nextOrdersResult is Result.Failure) {
            // A failed page leaves the stored orders and cursor unchanged; the error only goes on
            // the returned copy.
            return ordersState.copy(loadingError = nextOrdersResult.error)
        }
        return ordersState
    }
}
