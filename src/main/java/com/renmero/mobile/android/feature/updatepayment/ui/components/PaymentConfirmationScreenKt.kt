/*
 * Chooses what to draw from the load state of the dismiss button. Loading shows a spinner view, an
 * error shows a message with retry, and loaded data shows the content. User actions are turned
 * into events and passed to onEvent.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationEvent
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationState

@Composable
public fun PaymentConfirmationScreen(state: PaymentConfirmationState, args: PaymentConfirmationArgs, onEvent: (PaymentConfirmationEvent) -> Unit) {
  when (val loadState = state.dismissButton) {
    is LoadState.LoadingState -> PaymentConfirmationLoadingKt.PaymentConfirmationLoading(null, r.of(currentComposer), 0, 1)
    is LoadState.ErrorState -> {
      // Tapping retry sends Retry to onEvent and does nothing else here.
      PaymentConfirmationErrorKt.paymentConfirmationError(loadState.error as String, { onEvent(PaymentConfirmationEvent.Retry) }, null, r.of(currentComposer), 0, 4)
    }
    is LoadState.SuccessState -> {
      PaymentConfirmationContentKt.paymentConfirmationContent(args, loadState.data, {
        // The nav target is read from the loaded data, so the event tells the caller where to go
        // next.
        onEvent(PaymentConfirmationEvent.DismissButtonClicked(loadState.data.navTarget))
      }, null, r.of(currentComposer), 0, 8)
    }
    // Idle draws nothing at all.
    LoadState.IdleState -> {}
  }
}
