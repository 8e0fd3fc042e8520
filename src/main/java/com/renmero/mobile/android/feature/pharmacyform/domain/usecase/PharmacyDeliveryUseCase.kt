/*
 * Removes a quantity of one product from the basket for a delivery slot, then runs the checkout
 * call for that same slot and turns the outcome into a RemovalResult. The basket update always
 * runs first, and a failure there returns Error before checkout is touched. A checkout failure
 * also maps to Error. A checkout success is then split by its restrictions into Success or
 * NotEligibleForCheckout.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.domain.usecase.toExternalAddresses
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.RemovalResult
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SubmitPharmacyFormUseCase
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.lacksNotReachedThreshold
import java.util.UUID

/**
 * Both dependencies are injected. The class only sequences them and converts their untyped
 * results.
 */
class PharmacyDeliveryUseCase @javax.inject.Inject constructor(
    private val basketUseCase: AddItemsToSlotUseCase,
    private val checkoutUseCase: RemoveItemUseCase,
) : SubmitPharmacyFormUseCase {
    override suspend fun invoke(
        productId: String,
        quantity: Int,
        slotId: UUID?,
    ): RemovalResult {
        // a negative quantity removes the item from the basket
        val removeItem = BasketUpdateDto.create(
            retailerProductId = productId,
            delta = -quantity,
        )
        // With quantity 3 the delta is -3. A negative quantity would give a positive delta
        // instead.
        val basketUpdateResult = basketUseCase.addItemsToSlot(slotId, listOf(removeItem))
        // Failing fast here means a rejected basket change never reaches the checkout call.
        if (basketUpdateResult is Result.Failure<*>) {
            return RemovalResult.Error(basketUpdateResult.error as Throwable)
        }
        // The untyped cast lets the when match Success and Failure. The two branches make the when
        // cover every case, so no else is needed.
        return when (val checkoutResult = checkoutUseCase.removeItem(slotId, null, false) as Result<*, *>) {
            is Result.Success -> {
                val result = checkoutResult.data as CheckoutSummaryData
                // Even when checkout succeeds, restrictions failing lacksNotReachedThreshold give
                // NotEligibleForCheckout with the result's shipping group type instead of Success.
                if (!(result.checkout.checkoutRestrictions as List<String>).toExternalAddresses().lacksNotReachedThreshold()) {
                    // Carries the shipping group type so the caller can tell which group blocked
                    // checkout.
                    RemovalResult.NotEligibleForCheckout(
                        result.shippingGroupType,
                    )
                } else {
                    RemovalResult.Success
                }
            }

            is Result.Failure -> RemovalResult.Error(checkoutResult.error as Throwable)
        }
    }
}
