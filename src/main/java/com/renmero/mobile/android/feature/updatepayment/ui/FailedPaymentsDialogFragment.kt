/*
 * Shows an alert asking the user to update a failed payment and turns view-model events into
 * navigation. The dialog's message depends on how many order refs the view model holds. The
 * positive button only notifies the view model. The navigator only moves once an event comes back
 * through the view model's state, via handleEvent.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentViewModel.PaymentTarget
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

/**
 * Hilt generates the Hilt_ base class, which injects navigator.
 */
@AndroidEntryPoint(DialogFragment::class)
class FailedPaymentsDialogFragment : Hilt_FailedPaymentsDialogFragment() {

    @Inject lateinit var navigator: Navigator

    private val viewModel: UpdateFailedPaymentViewModel by viewModels()

    fun getMultipleOrdersMessageRes(): Int = R.string.feature_update_payment_multiple_orders_failed_payments_message

    fun getSingleOrderMessageRes(): Int = R.string.feature_update_payment_multiple_orders_failed_payment_message

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // mapNotNull drops every event for which getContentIfNotHandled returns null. Only the
        // rest reach handleEvent, and collection is tied to the host activity.
        viewModel.state
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(requireActivity()) { handleEvent(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Exactly one order ref picks the single-order text. Zero or several refs pick the
        // multiple-orders text.
        val messageRes =
            if (viewModel.orderRefs.size == 1) {
                getSingleOrderMessageRes()
            } else {
                getMultipleOrdersMessageRes()
            }

        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.feature_update_payment_failed_payment_title)
            .setMessage(messageRes)
            .setPositiveButton(R.string.feature_update_payment_failed_payment_positive_button) { dialog, which ->
                viewModel.onUpdatePaymentClicked()
            }
            .setNegativeButton(R.string.feature_update_payment_failed_payment_negative_button, null)
            .create()
    }

    /**
     * The when covers both PaymentTarget cases. This fragment is passed into each route as the
     * caller.
     */
    private fun handleEvent(target: PaymentTarget): Unit =
        when (target) {
            is PaymentTarget.UpdateFailedPayment -> navigator.navigate(UpdateFailedPaymentForResultParams(this, target.orderRef))
            PaymentTarget.Orders -> navigator.navigate(OrderListParams(this))
        }
}
