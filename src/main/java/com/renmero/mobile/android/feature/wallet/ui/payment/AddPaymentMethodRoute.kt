/*
 * Connects PaymentWidgetViewModel to AddPaymentMethodScreen. Screen callbacks go into the view
 * model. The view model's state comes back as screen state, and its one-off events come back as
 * calls to the caller's navigation callbacks. State is collected with the lifecycle, so collection
 * pauses while the screen is below STARTED.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun AddPaymentMethodRoute(
    paymentWidgetViewModel: PaymentWidgetViewModel = hiltViewModel(),
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onPaymentEvent: (String) -> Unit,
) {
    val paymentMethod by paymentWidgetViewModel.state.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, so a page view is tracked on first display and again each time the
    // screen returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        paymentWidgetViewModel.trackPageView()
    }

    // System back goes to the same view-model call as the screen's cancel action, so the caller's
    // onCancel is invoked only through the event handling below.
    BackHandler {
        paymentWidgetViewModel.onUserCancelled()
    }

    // A failed add leaves through onCancel, so the caller is not told a payment method was added.
    HandleAddPaymentMethodEvents(
        viewEvent = paymentWidgetViewModel.events,
        onPaymentMethodAdded = onDone,
        onCancelled = onCancel,
        onAddPaymentFailed = onCancel,
    )

    // Retry, cancel, token and error callbacks all go through the view model; only external URLs
    // bypass it and reach the caller's onPaymentEvent directly.
    AddPaymentMethodScreen(
        state = paymentMethod,
        onPrimaryClick = { paymentWidgetViewModel.retryLoadPaymentWidget() },
        onCancel = { paymentWidgetViewModel.onUserCancelled() },
        onSuccess = { paymentWidgetViewModel.submitToken(it) },
        onError = {
            paymentWidgetViewModel.onCreateItemError(it)
        },
        onExternalUrl = onPaymentEvent,
        onPageLoaded = paymentWidgetViewModel::reportPaymentStarted,
    )
}
