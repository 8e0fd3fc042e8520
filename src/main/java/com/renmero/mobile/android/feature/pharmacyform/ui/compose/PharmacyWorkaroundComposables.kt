/*
 * Shows the pharmacy form in a Scaffold, feeding the view model's form and dialog state and its
 * handlers into PharmacyFormContent. A side effect watches the view model's view state for
 * checkout results. When one arrives, it detaches the web view's message listener and passes the
 * result to the caller.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyFormViewModel
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.PharmacyFormAction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun PharmacyFormWorkaround(webView: MessageWebView, onFinished: (CheckoutState.CheckoutResult) -> Unit, viewModel: PharmacyFormViewModel = hiltViewModel()) {
    val formState by viewModel.formStateFlow.collectAsStateWithLifecycle()
    val dialogState by viewModel.dialogStateFlow.collectAsStateWithLifecycle()

    // The effect is keyed on a constant string, so recomposition does not restart it; it runs from
    // when this screen enters composition until it leaves.
    PharmacyWorkaroundNavigator(viewModel.viewStateFlow, webView, onFinished)

    // While formState is null, the Scaffold body returns early and draws no content.
    Scaffold { padding ->
        PharmacyFormContent(
            pharmacyState = formState ?: return@Scaffold,
            deletedState = dialogState,
            webView = webView,
            notificationHandler = viewModel,
            modifier = Modifier.padding(padding),
            onDeleteConfirmationClose = viewModel::dismissDeleteDialog,
            onItemDeleteClick = viewModel::confirmProductRemoval,
            onCloseClick = viewModel::onBackPressed,
            onContinueClick = viewModel::onContinueClicked,
            onRetryButtonClick = viewModel::refreshProducts,
            onDeleteConfirmationConfirm = {
                viewModel.handleAction(PharmacyFormAction.DELETE_REQUEST)
            },
        )
    }
}

// Hands checkout results from unhandled view model events to the caller.
@Composable
private fun PharmacyWorkaroundNavigator(event: StateFlow<EventState<CheckoutState.CheckoutResult?>>, webView: MessageWebView, onFinished: (CheckoutState.CheckoutResult) -> Unit) =
    LaunchedEffect(key1 = "PharmacyFormWorkaround") {
        // Each event is unwrapped with getContentIfNotHandled, and nulls are dropped, so only
        // non-null results reach collect.
        event
            .map { event -> event.getContentIfNotHandled() }
            .filterNotNull()
            .collect { navigateEvent ->
                if (navigateEvent is CheckoutState.CheckoutResult) {
                    // The listener is cleared before onFinished runs, so the web view stops
                    // delivering messages to this screen once the result is handed on.
                    webView.clearMessageListener()
                    onFinished(navigateEvent)
                }
            }
    }
