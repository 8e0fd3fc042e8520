/*
 * Builds a PageAttributesEvent for one page view from a Basket, choosing its checkout references
 * and order value by the basket-split feature flag. The flag is read once per call, so all four
 * flag-dependent values agree with each other. Basket quantity, basket value and currency are read
 * the same way whether the flag is on or off. Each attribute carries a single-element list of
 * strings.
 */
package com.renmero.mobile.android.service.analytics.mapper

import javax.inject.Inject

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.core.basket.domain.model.Basket
import java.util.UUID

class BasketToPageAttributesEventMapper @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase
) {

    fun createPageAttributesEvent(basket: Basket, pageViewId: UUID): PageAttributesEvent {
        // With basket split, references and order value come from the active checkout group
        val isBasketSplitEnable = isFeatureEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)
        // With the flag off, both the correlation id and the active checkout group id fall back to
        // basket.orderId.
        val correlationId = if (isBasketSplitEnable) basket.checkoutCorrelationId else basket.orderId
        val activeCheckoutGroupId = if (isBasketSplitEnable) basket.activeCheckoutGroupId else basket.orderId
        // With the flag off this is null, and Kotlin's toString on null makes BASKET_ID the text
        // "null".
        val basketId = if (isBasketSplitEnable) basket.cartId else null
        // With the flag on but no activeCheckoutGroupTotals, this is null and ORDER_VALUE_AMOUNT
        // is sent as the text "null".
        val orderValueAmount = if (isBasketSplitEnable) basket.activeCheckoutGroupTotals?.finalPrice else basket.totals.finalPrice
        // Sums unit counts over all items: quantities 2 and 3 give 5, and an empty basket gives 0.
        val basketTotalQuantity = basket.items.sumOf { it.quantity }
        val basketValueAmount = basket.totals.finalPrice
        return PageAttributesEvent(
            pageViewId,
            listOf(
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.CHECKOUT_CORRELATION_ID,
                    listOf(correlationId.toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.ACTIVE_CHECKOUT_GROUP_ID,
                    listOf(activeCheckoutGroupId.toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.BASKET_ID,
                    listOf(basketId.toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.ORDER_VALUE_AMOUNT,
                    listOf(orderValueAmount?.amount.toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.TOTAL_BASKET_QUANTITY,
                    listOf((basketTotalQuantity).toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.BASKET_VALUE_AMOUNT,
                    listOf(basketValueAmount.amount.toString())
                ),
                PageAttributesEvent.Attribute(
                    PageAttributesEvent.Attribute.Type.BASKET_VALUE_CURRENCY,
                    listOf(basketValueAmount.currencyUnit.code)
                )
            )
        )
    }
}
