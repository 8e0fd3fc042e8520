/*
 * Connects the view model to the screen. State and actions are collected only while the lifecycle
 * is active, and settings are refreshed on every resume. Actions go to the event listener for
 * navigation, and the screen renders the state.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState

@Composable
fun ManageAllNotificationsRoute(
    viewModel: AllNotificationsViewModel = hiltViewModel(),
    requireFragment: () -> Fragment,
) {
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    val actions by viewModel.actions.collectAsStateWithLifecycle()
    // Reload the notification settings every time the screen is resumed
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onRefresh()
    }
    // At runtime the cast checks only the EventState class, because the NavigationEvent type
    // argument is erased.
    ManageAllNotificationsEventListener(
        event = actions as EventState<NavigationEvent>,
        uriHandler = viewModel.uriHandler,
        shoppingNavigator = viewModel.shoppingNavigator,
        requireFragment = requireFragment,
    )
    // The view model is passed as the screen's view, so the screen calls back into it.
    ManageAllNotificationsScreen(
        state = viewState,
        view = viewModel,
    )
}
