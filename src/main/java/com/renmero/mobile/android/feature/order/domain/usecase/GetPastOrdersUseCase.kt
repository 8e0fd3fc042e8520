/*
 * Invokable use case that passes a page token straight to the placed-order repository to load past
 * orders.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository

class GetPastOrdersUseCase(private val repository: PlacedOrderRepository) {

    suspend operator fun invoke(pageToken: String = "") = repository.getPastOrders(pageToken)
}
