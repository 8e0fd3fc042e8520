/*
 * Callback that forwards the order items' new expanded state to the checkout summary view model on
 * each toggle.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel

internal class ExpandOrderItemsHandler(
    private val viewModel: CheckoutSummaryViewModel
) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        viewModel.onExpandOrderItemsClicked(isExpanded)
    }
}
