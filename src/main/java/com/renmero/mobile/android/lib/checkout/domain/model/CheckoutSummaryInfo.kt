/*
 * Groups the checkout summary, the payment selector state and the optional toggleable promotions
 * into one internal value for checkout.
 */
package com.renmero.mobile.android.lib.checkout.domain.model

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.core.basket.domain.model.BasketItems

internal data class CheckoutSummaryInfo(
    val checkoutSummaryData: CheckoutSummaryData,
    val paymentSelectorData: PaymentSelectorData,
    val toggleablePromotions: BasketItems?,
)
