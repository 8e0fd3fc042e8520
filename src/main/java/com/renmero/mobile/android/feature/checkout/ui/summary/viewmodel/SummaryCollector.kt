/*
 * Turns each emitted summary into view model updates, in this order: it logs the item count, sets
 * up or refreshes the summary, handles checkout and basket data, passes on the delivery price
 * flag, and handles basket clearing.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SummaryCollector(
    private val viewModel: CheckoutSummaryViewModel,
) : FlowCollector<CheckoutSummaryInfo> {

    override suspend fun emit(value: CheckoutSummaryInfo) = with(viewModel) {
        collectSummary(value)
    }

    private suspend fun CheckoutSummaryViewModel.collectSummary(summary: CheckoutSummaryInfo) {
        logSummaryMessage("CheckoutSummaryData items size ${summary.checkoutSummaryData.items.size}")

        // No slot state yet means the summary is shown for the first time
        if (getSlotState(getUiStateFlow()) == null) {
            initSummary(summary)
        } else {
            updateSummary(summary)
        }

        handleCheckoutData(summary.checkoutSummaryData)
        handleBasketData(summary.checkoutSummaryData)

        val delivery = summary.checkoutSummaryData.checkout.delivery
        // With no delivery, the `== true` check gives false, so the handler is told the price did
        // not change.
        val deliveryPriceChanged = delivery?.isDeliveryPriceChanged == true
        handleDeliveryPriceChanged(deliveryPriceChanged)

        // Runs last for every summary, after all the other handlers.
        handleBasketClear(summary.checkoutSummaryData)
    }
}
