/*
 * Immutable UI state for a payment confirmation screen whose dismiss button starts idle and, once
 * loaded, carries its label, summary and target.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

data class PaymentConfirmationState(
    val dismissButton: LoadState<DismissButton> = LoadState.IdleState
) {
    data class DismissButton(
        val textResource: Int,
        val text: String,
        val navTarget: Destination,
        val summary: SummaryWidgetContent
    )

    /**
     * Sealed, so a when over the target covers exactly home and orders.
     */
    sealed class Destination {
        data object HomeDestination : Destination()
        data object OrdersDestination : Destination()
    }
}
