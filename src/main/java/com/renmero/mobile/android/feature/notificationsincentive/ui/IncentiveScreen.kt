package com.renmero.mobile.android.feature.notificationsincentive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.navigation.Navigator

@Composable
fun IncentiveScreen(navigator: Navigator, onBack: () -> Unit, viewModel: NotificationsIncentiveViewModel = viewModel()) {
    // Fires on every resume, so coming back to this screen tracks another page view, while the
    // launch call below runs only once per composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }

    // Runs once when the screen first enters the composition
    LaunchedEffect(Unit) {
        viewModel.onScreenLaunched()
    }

    val permissionRequester = viewModel.permissionHandler
    // Collects one-off events from the view model; permission outcomes and an already-granted
    // state are reported back to it.
    NotificationsIncentiveEvent(
        events = viewModel.eventStateFlow,
        permissionRequester = permissionRequester,
        onPermissionResult = { viewModel.onPermissionResult(it) },
        onPermissionStateChanged = { viewModel.onPermissionAlreadyGranted() },
        navigator = navigator,
        onBack = onBack,
    )

    NotificationsIncentiveScreen(
        onBackPressed = { viewModel.onInteraction(IncentiveEvent.BackPressed) },
        onManageClicked = { viewModel.onInteraction(IncentiveEvent.ManageClickedEvent) },
        onMaybeLaterClicked = { viewModel.onInteraction(IncentiveEvent.MaybeLaterClickedEvent) },
        isNotDefaultSource = viewModel.isNotDefaultSource(),
        isFromSettingsSource = viewModel.isFromSettingsSource(),
    )
}
