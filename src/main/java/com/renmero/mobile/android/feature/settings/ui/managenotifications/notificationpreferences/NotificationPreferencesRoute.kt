/*
 * Hosts the notification preferences screen inside OspTheme. It collects the view model's state
 * and event flows with lifecycle awareness, passes events to NotificationPreferencesEventListener,
 * and renders NotificationPreferencesScreen with the view model as its listener. Every resume
 * calls the view model's onResume. Links opened from inside the screen go through the view model's
 * custom tab handler.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.ui.OspTheme

@Composable
internal fun NotificationPreferencesRoute(
    viewModel: NotificationPreferencesViewModel = hiltViewModel()
) = OspTheme {
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // The listener keys its effect on this value, so each newly emitted event object is handled
    // once.
    val event by viewModel.actions.collectAsStateWithLifecycle()

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    NotificationPreferencesEventListener(
        event = event as EventState<*>,
        uriHandler = viewModel.uriHandler
    )

    CompositionLocalProvider(LocalUriHandler provides viewModel.customTabUriHandler) {
        NotificationPreferencesScreen(
            state = viewState,
            listener = viewModel
        )
    }
}
