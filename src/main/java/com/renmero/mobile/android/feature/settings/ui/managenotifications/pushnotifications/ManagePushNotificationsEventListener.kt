/*
 * Turns navigation events from a state flow into callback calls during composition. The flow is
 * collected with lifecycle awareness, and each new event state reruns an effect that reads its
 * content and dispatches by event type.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun ManagePushNotificationsEventListener(
    navigationState: StateFlow<EventState<PushNotificationsEvent?>>,
    onLaunchDeeplink: (Uri, Map<String, Any>) -> Unit,
    onNavigateToApplicationSettings: () -> Unit,
) {
    val eventState by navigationState.collectAsStateWithLifecycle()

    // Keyed on the event state, so the block reruns whenever a new state object is emitted.
    LaunchedEffect(eventState) {
        when (val event = eventState.getContentIfNotHandled()) {
            is PushNotificationsEvent.LaunchDeeplink -> onLaunchDeeplink(event.uri, event.extraParams)
            PushNotificationsEvent.NavigateToApplicationSettings -> onNavigateToApplicationSettings()
            // Nothing to dispatch when the content read returns null.
            null -> Unit
        }
    }
}
