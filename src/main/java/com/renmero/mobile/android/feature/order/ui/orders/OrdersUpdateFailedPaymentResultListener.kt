/*
 * Listens on the parent fragment manager for the "update_failed_payment_result" fragment result
 * and turns its result code into an orders action. Code 1 reports an accepted retry and code 2 a
 * changed payment. Any other code is ignored.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.renmero.mobile.android.feature.order.composedui.model.OrdersAction

@Composable
public fun failedPaymentResultListener(
    requireFragment: () -> Fragment,
    onAction: (OrdersAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key registers the listener once per composition entry. Because it is tied to
    // lifecycleOwner, results arrive only while that owner is at least STARTED, and the
    // registration is dropped when the owner is destroyed.
    LaunchedEffect(Unit) {
        requireFragment().parentFragmentManager.setFragmentResultListener(
            "update_failed_payment_result",
            lifecycleOwner,
        ) { _, bundle ->
            // Result codes reported back by the update failed payment flow
            when (bundle.getInt("result_code")) {
                // getInt returns 0 when "result_code" is missing, so such a result, like any code
                // other than 1 or 2, triggers no action.
                1 -> onAction(OrdersAction.OnRetryPaymentAccepted)
                2 -> onAction(OrdersAction.OnRetryPaymentChanged)
            }
        }
    }
}
