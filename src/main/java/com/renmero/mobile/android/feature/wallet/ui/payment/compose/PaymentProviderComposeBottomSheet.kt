/*
 * Shows a bottom sheet for choosing a payment provider, driven by the load state that
 * PaymentMethodsViewModel exposes. The state is collected with lifecycle awareness and passed both
 * to an effect and to the sheet content. The effect reports errors through onError and picks the
 * provider itself when exactly one loaded. Every pick, automatic or tapped, is followed by
 * clearState on the view model.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentMethodsViewModel
import com.renmero.mobile.android.lib.payment.model.PspWebManagedInfo

@Composable
fun PaymentProviderComposeBottomSheet(
    show: Boolean,
    viewModel: PaymentMethodsViewModel = viewModel(),
    onPaymentProviderClicked: (PspWebManagedInfo) -> Unit,
    onDismiss: () -> Unit,
    onError: () -> Unit,
) {
    val paymentProviderInfoState by viewModel.state.collectAsStateWithLifecycle()
    // A single available provider is picked without showing the choice
    LaunchedEffect(paymentProviderInfoState) {
        // Idle and loading states cause no action here, so the sheet content alone decides what to
        // show for them.
        when (val providerInfoState = paymentProviderInfoState) {
            is LoadState.IdleState, LoadState.LoadingState -> { /* no op */
            }
            is LoadState.ErrorState -> onError()
            is LoadState.SuccessState -> {
                // With zero or several providers the effect does nothing and the user chooses from
                // the sheet; for example, a list of two shows both.
                if ((providerInfoState as LoadState.SuccessState<List<PspWebManagedInfo>>).data.size == 1) {
                    onPaymentProviderClicked((providerInfoState as LoadState.SuccessState<List<PspWebManagedInfo>>).data[0])
                    viewModel.clearState()
                }
            }
        }
    }
    PaymentProviderBottomSheetContentKt.PaymentProviderBottomSheetContent(
        paymentProviderInfoState,
        show,
        { paymentProviderClicked: PspWebManagedInfo ->
            onPaymentProviderClicked(paymentProviderClicked)
            // Runs after the caller's handler, so the caller sees the pick before the view model
            // state is cleared.
            viewModel.clearState()
        },
        onDismiss,
        null,
        r.of(currentComposer),
        0,
        16,
    )
}
