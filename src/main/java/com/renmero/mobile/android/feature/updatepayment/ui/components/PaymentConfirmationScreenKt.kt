package com.renmero.mobile.android.feature.updatepayment.ui.components

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationEvent
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationState

@Composable
public fun PaymentConfirmationScreen(state: PaymentConfirmationState, args: PaymentConfirmationArgs, onEvent: (PaymentConfirmationEvent) -> Unit) {
  // Exactly one branch renders per load state, and Idle draws nothing.
  when (val loadState = state.loadState) {
    is LoadState.LoadingState -> PaymentConfirmationLoadingContent()
    is LoadState.ErrorState -> {
      paymentConfirmationError(error = loadState.error, retry = { onEvent(PaymentConfirmationEvent.Retry) })
    }
    is LoadState.SuccessState -> {
      // The dismiss event carries the navTarget of the data held by this Success state.
      paymentConfirmationContent(args = args, viewState = loadState.data, onDismissClick = {
        onEvent(PaymentConfirmationEvent.DismissButtonClicked(loadState.data.navTarget))
      })
    }
    LoadState.IdleState -> {}
  }
}
