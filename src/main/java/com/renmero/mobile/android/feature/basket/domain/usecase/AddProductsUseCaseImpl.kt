/*
 * Turns a list of product requests into basket update entries, sends them to the items update use
 * case on the IO dispatcher, and maps the outcome to a checkout eligibility value. A failed update
 * becomes an Error that carries the thrown value. A successful update is judged by the returned
 * basket's checkout restrictions and gives Eligible or NotEligible.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateItemsUseCase
import com.renmero.mobile.core.basket.data.BasketUpdateResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.lacksNotReachedThreshold
import kotlinx.coroutines.withContext
import java.util.UUID

internal class AddProductsUseCaseImpl @Inject constructor(
    private val basketProductsUseCase: UpdateItemsUseCase,
    private val coroutineDispatchers: AppCoroutinesDispatchers
) : SubmitBasketUseCase {

    override suspend fun submit(
        products: List<BasketProductRequest>,
        analyticSourceId: UUID,
        fromBasket: Boolean,
        addedByFunction: AddedByFunction
    ): CheckoutEligibility = withContext(coroutineDispatchers.io) {
        val items = products.map {
            // Every entry gets the same analytics payload built from addedByFunction; an empty
            // products list yields an empty items list, which is still sent to updateItems.
            BasketUpdateDto.create(
                it.productId,
                -it.quantity,
                BasketUpdateAnalyticsDto(addedByFunction)
            )
        }
        // The cast fixes the result's type so the branches below can read data.basket and error;
        // analyticSourceId and fromBasket are passed through unchanged.
        val result = basketProductsUseCase.updateItems(analyticSourceId, items, fromBasket) as Result<BasketUpdateResult, Throwable>

        when (result) {
            is Result.Failure -> {
                val error = result.error
                CheckoutEligibility.Error(error)
            }
            is Result.Success -> {
                val basket = result.data.basket
                // Eligibility depends only on lacksNotReachedThreshold over the checkout restrictions.
                val isCheckoutEnabled = basket.checkout.checkoutRestrictions.toExternalAddresses().lacksNotReachedThreshold()

                if (isCheckoutEnabled) {
                    CheckoutEligibility.Eligible
                } else {
                    // A refusal carries the basket's shipping group type back to the caller.
                    CheckoutEligibility.NotEligible(basket.shippingGroupType)
                }
            }
        }
    }
}
