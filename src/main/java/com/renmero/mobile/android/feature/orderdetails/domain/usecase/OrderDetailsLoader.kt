/*
 * Loads an order's tracking details, normalizes the delivery slot's details and can also deep-copy
 * the receipt's grouped products. The repository result goes through two when blocks. A failure at
 * either step is returned as is. Success data is rebuilt with copy at each step.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import com.renmero.mobile.android.lib.slot.domain.SlotNormalizer

internal class OrderDetailsLoader @javax.inject.Inject constructor(
    private val orderDetailsRepository: OrderDetailsRepository,
    private val slotRepository: SlotNormalizer
) {

    suspend fun loadOrderDetails(
        orderId: String,
        shouldCopyReceipt: Boolean
    ): Result<OrderDetails2, Throwable> {
        // Only the nested deliveryDetails changes. A null deliverySlot or null deliveryDetails
        // stays null, so normalizeSlot runs only when both exist.
        val normalizedResult: Result<OrderDetails2, Throwable> =
            when (val result = orderDetailsRepository.getOrderTracking(orderId) as Result<OrderDetails2, Throwable>) {
                is Result.Success -> result.data.let {
                    it.copy(
                        placedOrder = it.placedOrder.copy(
                            deliverySlot = it.placedOrder.deliverySlot?.copy(
                                deliveryDetails = it.placedOrder.deliverySlot?.deliveryDetails?.let(
                                    slotRepository::normalizeSlot
                                )
                            )
                        )
                    )
                }.toSuccess()
                is Result.Failure -> result
            }
        return when (normalizedResult) {
            is Result.Success -> normalizedResult.data.let {
                // When shouldCopyReceipt is false, the normalized object is returned without a
                // receipt copy; a null receiptGroupedProducts stays null either way.
                if (shouldCopyReceipt) {
                    it.copy(receiptGroupedProducts = it.receiptGroupedProducts?.copyDeep())
                } else {
                    it
                }
            }.toSuccess()
            is Result.Failure -> normalizedResult
        }
    }
}
