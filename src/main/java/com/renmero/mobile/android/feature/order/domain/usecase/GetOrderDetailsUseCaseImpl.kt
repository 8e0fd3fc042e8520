/*
 * Fetches an order's full details by delegating straight to the placed-order repository, so the
 * result type and any errors come from that repository unchanged.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrderDetailsUseCase

class GetOrderDetailsUseCaseImpl(
    private val ordersRepository: PlacedOrderRepository,
) : GetOrderDetailsUseCase {

    override suspend fun getOrderDetails(orderReference: OrderReference) = ordersRepository.getOrderDetails(orderReference)
}
