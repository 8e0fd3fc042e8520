/*
 * Connects FailedPaymentsViewModel to PaymentConfirmationScreen. It renders the lifecycle-aware
 * state, forwards screen events to handleEvent, reports a page view on resume, and maps
 * destinations emitted by loadingFlow to the orders or home navigation callbacks.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsViewModel
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationState
import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun PaymentConfirmationRoute(
    onNavigateToOrders: () -> Unit,
    onNavigateToHome: () -> Unit,
    viewModel: FailedPaymentsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // This runs on every ON_RESUME, so coming back to this screen reports another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { viewModel.reportPageView() })

    // Keying on Unit starts the collection once when the route enters composition, not on each
    // recomposition. Only non-null content from getContentIfNotHandled triggers a navigation
    // callback.
    LaunchedEffect(Unit) {
        viewModel.loadingFlow.collectLatest { eventState ->
            eventState.getContentIfNotHandled()?.let { destination ->
                when (destination) {
                    is PaymentConfirmationState.Destination.OrdersDestination -> onNavigateToOrders()
                    PaymentConfirmationState.Destination.HomeDestination -> onNavigateToHome()
                }
            }
        }
    }

    PaymentConfirmationScreen(
        state = state,
        args = viewModel.args,
        onEvent = viewModel::handleEvent,
    )
}
