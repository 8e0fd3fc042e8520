/*
 * Binds a basket to the view model's fetchBasketTotals so it can be run later as one suspend call.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData

internal class BasketUpdateCoroutine(
    private val viewModel: CheckoutSummaryViewModel,
    private val basket: CheckoutSummaryData,
) {

    /**
     * Each call repeats the fetch with the same basket.
     */
    suspend operator fun invoke() = with(viewModel) {
        fetchBasketTotals(basket)
    }
}
