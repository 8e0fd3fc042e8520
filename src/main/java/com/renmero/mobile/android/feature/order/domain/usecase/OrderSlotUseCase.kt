/*
 * Loads an order's details with its slots from the repository and, on success, applies two
 * transforms in order. First, the delivery slot's details are replaced by the normaliser's output.
 * Second, when the promo eligibility check passes for the given flag and grouping schema, the
 * grouped receipt products go through copyDeep and then withProductsAtRisk. Otherwise the details
 * are returned as they came out of the first step.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.map
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import com.renmero.mobile.android.lib.order.details.domain.usecase.LoadOrdersUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.PromoEligibilityUseCase
import com.renmero.mobile.android.lib.slot.domain.SlotNormalizer

class OrderSlotUseCase @javax.inject.Inject constructor(
    private val orderDetailsRepository: OrderDetailsRepository,
    private val orderSlotCheckUseCase: PromoEligibilityUseCase,
    private val slotRepository: SlotNormalizer,
) : LoadOrdersUseCase {

    /**
     * The promo flag affects only the second step. Because the steps run in order, the eligibility
     * check receives details whose delivery slot is already normalised.
     */
    override suspend fun load(orderId: String, shouldShowPromoOpened: Boolean): Result<OrderDetails2, Throwable> =
        (orderDetailsRepository
            .getOrderSlots(orderId) as Result<OrderDetails2, Throwable>)
            .map {
                // Rebuilds the nested copies so that only deliveryDetails is replaced by its
                // normalised form. A null deliverySlot or deliveryDetails stays null. If getOrderSlots
                // fails, neither map step runs.
                it.copy(
                    placedOrder = it.placedOrder.copy(
                        deliverySlot = it.placedOrder.deliverySlot?.copy(
                            deliveryDetails = it.placedOrder.deliverySlot?.deliveryDetails?.let { details ->
                                slotRepository.normalizeSlot(details)
                            },
                        ),
                    ),
                )
            }
            .map {
                // When receiptGroupedProducts is null, isEligible receives a null grouping schema.
                // If it still returns true, the copy keeps receiptGroupedProducts null.
                if (
                    orderSlotCheckUseCase.isEligible(
                        shouldShowPromoOpened,
                        it.receiptGroupedProducts?.groupingSchema,
                    )
                ) {
                    // Only receiptGroupedProducts is replaced, and every other field passes
                    // through as produced by the first step.
                    it.copy(
                        receiptGroupedProducts = it.receiptGroupedProducts?.copyDeep()?.withProductsAtRisk(),
                    )
                } else {
                    // The ineligible case returns the normalised details without touching the
                    // grouped products.
                    it
                }
            }
}
