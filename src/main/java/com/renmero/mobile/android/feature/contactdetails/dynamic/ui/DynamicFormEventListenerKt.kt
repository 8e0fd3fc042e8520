/*
 * Turns the one-off form events held in an EventState into UI actions: opening a deep link, going
 * back, scrolling to an error index, or finishing the form. Back uses the composition's
 * dispatcher; every other action goes to a callback the caller supplies.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormEvent

@Composable
fun DynamicFormEventListener(
    eventState: EventState<DynamicFormEvent?>,
    launchDeepLink: (DynamicFormEvent.LaunchDeeplink) -> Unit,
    scrollToFirstError: suspend (Int) -> Unit,
    onFormComplete: () -> Unit,
) {
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the event holder and the dispatcher, so a new EventState instance restarts the
    // effect and its content is read again.
    LaunchedEffect(eventState, onBackPressedDispatcher) {
        val event = eventState.getContentIfNotHandled() ?: return@LaunchedEffect
        when (event) {
            is DynamicFormEvent.LaunchDeeplink -> launchDeepLink(event)
            // With no dispatcher owner in the composition, the dispatcher is null and the cancel
            // does nothing.
            DynamicFormEvent.LoginCanceled -> onBackPressedDispatcher?.onBackPressed()
            is DynamicFormEvent.ScrollToFirstError -> scrollToFirstError(event.index)
            DynamicFormEvent.Submitted -> onFormComplete()
        }
    }
}
