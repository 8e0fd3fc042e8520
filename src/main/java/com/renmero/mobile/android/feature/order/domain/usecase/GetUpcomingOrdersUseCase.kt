package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository

class GetUpcomingOrdersUseCase(private val repository: PlacedOrderRepository) {

    /**
     * Unlike past orders, upcoming orders take no page token.
     */
    suspend operator fun invoke() = repository.getUpcomingOrders()
}
