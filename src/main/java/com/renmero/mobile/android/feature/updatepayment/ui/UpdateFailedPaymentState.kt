/*
 * Immutable UI state for re-paying an order whose payment failed. The order loads from idle into
 * delivery, fulfilment, price and summary data, while a list of payment methods tracks which one
 * is chosen. Each method either holds a selection state or is marked failed, and select and
 * unselect return copies, so callers replace list entries rather than mutate them. Further flags
 * and nullable fields hold the challenge state and dialog data.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.payment.ui.PaymentItem
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * savePaymentMethod and paymentPolicyUrl have no defaults, so every construction must supply them;
 * the rest start idle, empty, false or null.
 */
data class UpdateFailedPaymentState(
    val order: LoadState<Order> = LoadState.IdleState,
    val isExternalWallet: Boolean = false,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val noPaymentMethodSelected: Boolean = false,
    val savePaymentMethod: Boolean,
    val isNonSavePaymentForExternalWalletAvailable: Boolean = false,
    val paymentPolicyUrl: String?,
    val pspWeb3DSChallengeState: PspWeb3DSChallengeState? = null,
    val showPspLoadingDialog: Boolean = false,
    val dialogPaymentErrorMessage: String? = null
) {
    data class PaymentMethod(
        val id: String,
        val state: PaymentState,
        val iconRes: Int,
        val value: String,
        val type: String,
        val method: String
    ) {
        sealed class PaymentState {
            sealed class SelectionState : PaymentState() {
                data object Selected : SelectionState()
                data object Unselected : SelectionState()
            }

            /**
             * Failed sits outside SelectionState, so a failed method is never selectable or
             * selected and select and unselect return it unchanged.
             */
            data object Failed : PaymentState()
        }

        fun hasSelectionState(): Boolean = state is PaymentState.SelectionState

        fun isSelected(): Boolean = state is PaymentState.SelectionState.Selected

        /**
         * Marks only this method; it does not unselect any other method in the list.
         */
        fun select(): PaymentMethod = if (state is PaymentState.SelectionState) {
            copy(state = PaymentState.SelectionState.Selected)
        } else this

        fun unselect(): PaymentMethod = if (state is PaymentState.SelectionState) {
            copy(state = PaymentState.SelectionState.Unselected)
        } else this
    }

    data class Order(
        val deliveryInfo: DeliveryInfoUiModel?,
        val fulfillmentState: FulfilmentCardState?,
        val priceTotal: String,
        val summaryWidgetContent: SummaryWidgetContent,
        val failedPaymentMethod: PaymentItem? = null,
        val loyaltyPaymentAmount: String? = null
    )
}
