/*
 * Turns one-shot add-payment results held in a state flow into callbacks. It collects the flow
 * while the composable is in composition and sends each result that has not been handled yet to
 * its matching callback.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun HandleAddPaymentMethodEvents(
    viewEvent: StateFlow<EventState<AddPaymentResult>>,
    onPaymentMethodAdded: () -> Unit,
    onCancelled: () -> Unit,
    onAddPaymentFailed: () -> Unit,
) {
    // Keyed on Unit, so collection starts once when the composable enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewEvent.collect { event ->
            when (event.getContentIfNotHandled()) {
                AddPaymentResult.PaymentMethodAdded -> onPaymentMethodAdded()

                AddPaymentResult.Cancelled -> onCancelled()

                AddPaymentResult.AddPaymentFailed -> onAddPaymentFailed()

                // Already handled events carry no content.
                null -> Unit
            }
        }
    }
}
