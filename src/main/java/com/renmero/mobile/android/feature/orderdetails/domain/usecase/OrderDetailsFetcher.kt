/*
 * Forwards an order id to the order details repository and returns whatever that suspend call
 * yields, unchanged.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.feature.orderdetails.data.OrderDetailsRepository

internal class OrderDetailsFetcher @javax.inject.Inject constructor(private val dataRepository: OrderDetailsRepository) {
    suspend fun fetchOrderDetails(orderId: String) = dataRepository.fetchOrderDetails(orderId)
}
