/*
 * Shows the loyalty redemption Compose screen as a dialog fragment and sends its boolean outcome
 * to the parent fragment manager as a fragment result before closing. The order reference is
 * supplied only through newInstance, which stores it in the fragment arguments.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.compose.content

class RedeemLoyaltyDialogFragment : Hilt_RedeemLoyaltyDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        RedeemLoyaltyDialogScreen(
            onResult = { result ->
                dismissWithResult(showDialog = result)
            },
        )
    }

    /**
     * The result is set before dismiss() so a listener on the parent fragment manager under this
     * request key receives the value as the dialog closes.
     */
    private fun dismissWithResult(showDialog: Boolean) {
        parentFragmentManager.setFragmentResult(
            "ShowLoyaltyRedeemDialogRequest",
            bundleOf("ShowLoyaltyRedeemDialogResult" to showDialog),
        )
        dismiss()
    }

    companion object {
        fun newInstance(orderReference: String): RedeemLoyaltyDialogFragment = RedeemLoyaltyDialogFragment().apply {
            // The fragment reads no arguments itself, so whoever consumes "ORDER_REFERENCE" must
            // use this exact key.
            arguments = bundleOf("ORDER_REFERENCE" to orderReference)
        }
    }
}
