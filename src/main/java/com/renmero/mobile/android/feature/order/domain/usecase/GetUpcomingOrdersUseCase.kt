/*
 * Invokable use case that loads upcoming orders directly from the order history repository.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository

class GetUpcomingOrdersUseCase(private val repository: OrderHistoryRepository) {

    suspend operator fun invoke() = repository.getUpcomingOrders()
}
