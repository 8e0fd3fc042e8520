/*
 * Shows the SSO header and connects it to its view model. It collects the view model's state and
 * event flows in a lifecycle-aware way, passes the loading flag and the click handler to the
 * content composable, and sends each pending event either to the browser or to the caller's
 * onError. A click starts the load in the view model, and the result comes back here through the
 * event flow.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeaderViewModel.SsoEvent
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.model.SsoChangeCredentialsViewState

/**
 * Reads the current value of the collected state, so the composable recomposes when the state
 * changes.
 */
private fun getViewState(viewState: State<SsoChangeCredentialsViewState>) = viewState.value

private fun getEventState(eventState: State<EventState<SsoEvent?>>) = eventState.value

@Composable
fun SsoHeader(
    onError: (message: String) -> Unit,
    viewModel: SsoHeaderViewModel = viewModel(),
) {
    val viewState = viewModel.state.collectAsStateWithLifecycle()
    val eventState = viewModel.events.collectAsStateWithLifecycle()
    // The context is captured during composition because the success callback runs later and needs
    // it to open the link.
    val context = LocalContext.current

    // The EventState wrapper is unwrapped to the optional SsoEvent that the listener switches on.
    EventListener(
        event = getEventState(eventState).value,
        onSuccess = { successEvent -> viewModel.openWebBrowser(successEvent, context) },
        onError = onError,
    )
    SsoHeaderContentKt.SsoHeaderContent(getViewState(viewState).isLoading, { viewModel.onChangeCredentialsClicked() }, r.of(currentComposer), 0)
}

@Composable
private fun EventListener(event: SsoEvent?, onSuccess: (event: SsoEvent.SuccessEvent) -> Unit, onError: (message: String) -> Unit) {
    when (event) {
        is SsoEvent.ErrorEvent -> {
            // The event code is a string resource id, resolved here because stringResource can
            // only be called during composition.
            val message = stringResource(event.code)
            onError(message)
        }

        is SsoEvent.SuccessEvent -> {
            onSuccess(event)
        }

        null -> {
            // no pending event
        }
    }
}
