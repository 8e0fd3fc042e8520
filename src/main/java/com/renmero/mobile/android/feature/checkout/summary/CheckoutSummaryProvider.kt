/*
 * Turns checkout summary DTOs from two input shapes into domain checkout data. As side effects it
 * refreshes the basket and the shared checkout state. Both methods run the same steps in order:
 * replace the basket from the pricing notifications, map the DTO, then load the mapped summary
 * into the state repository with the payment selector info, the selected payment group and the
 * toggleable promotions. Each method then returns the same mapped object that it loaded.
 */
package com.renmero.mobile.android.feature.checkout.summary

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.checkout.domain.CheckoutStateRepository
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutDtoMapper
import javax.inject.Inject

internal class CheckoutSummaryProvider @Inject constructor(
    private val mapper: CheckoutDtoMapper,
    private val basketRepository: BasketRepository,
    private val checkoutDomain: CheckoutStateRepository
) : CheckoutRepository {
    override suspend fun placeOrder(cartCheckoutSummary: CartCheckoutSummaryDto): CheckoutSummaryData {
        // The basket is replaced before mapping, so it is already updated if mapping or state
        // loading later throws.
        basketRepository.replaceBasket(cartCheckoutSummary.pricingNotifications)
        val checkoutSummary = mapper.mapCheckoutDetails(cartCheckoutSummary)

        // This is null when the DTO has no payment checkout summary, and that null is passed on to
        // loadCheckoutState.
        val paymentSelectorInfo = cartCheckoutSummary.paymentCheckoutSummary?.paymentSelectorInfo
        val selectedPaymentMethodGroup = cartCheckoutSummary.selectedPaymentMethodGroup
        val toggleablePromotions = cartCheckoutSummary.toggleablePromotions

        // The state repository gets the mapped summary, not the DTO, so the caller and the stored
        // state share one object.
        checkoutDomain.loadCheckoutState(
            checkoutSummary,
            paymentSelectorInfo,
            selectedPaymentMethodGroup,
            toggleablePromotions
        )

        return checkoutSummary
    }

    /**
     * Mirrors placeOrder for the V2 DTO through the other mapper overload, so a change to one
     * path's steps needs the same change here.
     */
    override suspend fun updateCheckout(cartCheckoutSummaryV2: CartCheckoutSummaryV2Dto): CheckoutSummaryData {
        basketRepository.replaceBasket(cartCheckoutSummaryV2.pricingNotifications)
        val checkoutResult = mapper.mapCheckoutDetails(cartCheckoutSummaryV2)

        val paymentSelectorInfo = cartCheckoutSummaryV2.paymentCheckoutSummary?.paymentSelectorInfo
        val selectedPaymentMethodGroup = cartCheckoutSummaryV2.selectedPaymentMethodGroup
        val toggleablePromotions = cartCheckoutSummaryV2.toggleablePromotions

        checkoutDomain.loadCheckoutState(
            checkoutResult,
            paymentSelectorInfo,
            selectedPaymentMethodGroup,
            toggleablePromotions
        )

        return checkoutResult
    }
}
