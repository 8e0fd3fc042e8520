/*
 * Hosts the payment checks bottom sheet: it hands the given details to the view model once,
 * renders the view model's state through the content composable and forwards close events to
 * onRedeem. clearSelection is called on the view model when the sheet leaves composition.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

import androidx.compose.material3.cc
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails

@Composable
fun PaymentChecksBottomSheet(
    sheetState: cc,
    paymentChecksDetails: PaymentChecksDetails,
    viewModel: PaymentChecksViewModel = hiltViewModel(),
    loading: Boolean = false,
    onRedeem: (PaymentCheck?) -> Unit,
    onClose: () -> Unit,
) {
    // Collected with lifecycle awareness, so updates pause while the host is below STARTED.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so details are set only on first composition; later changes to
    // paymentChecksDetails are not pushed to the view model. The collect below suspends, which
    // keeps this effect running until the sheet leaves composition.
    LaunchedEffect(Unit) {
        viewModel.setPaymentChecksDetails(paymentChecksDetails)
        // Forward the chosen payment check to the caller when the sheet asks to close
        viewModel.eventsFlow.collect { event ->
            when (event) {
                is PaymentChecksAction.ClosePaymentChecks -> onRedeem(event.paymentCheck)
            }
        }
    }

    DisposableEffect(Unit) {
        onDispose { viewModel.clearSelection() }
    }

    // onClose goes straight to the content, not through the view model.
    PaymentChecksComposablesKt.PaymentChecksBottomSheetContent(
        sheetState,
        uiState,
        // The content's slot enables redeem; a loading sheet keeps it off.
        !loading,
        viewModel::selectPaymentCheck,
        viewModel::selectCheckFromDetails,
        onClose,
        r.of(currentComposer), 0, 0,
    )
}
