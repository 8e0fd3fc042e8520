/*
 * Connects the notifications incentive view model to lifecycle tracking, one-shot event handling
 * and a stateless screen. A page view is recorded on each resume, and metrics tracking is stopped
 * once when the screen first appears. Events from the view model's event flow are handled by
 * NotificationsIncentiveEventEffect, using the permission handler, navigator and activity. UI
 * clicks become IncentiveEvent singletons passed to onInteraction.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.navigation.Navigator

@Composable
internal fun IncentiveScreen(navigator: Navigator, viewModel: NotificationsIncentiveViewModel = viewModel(), requireActivity: () -> Activity) {
    // This fires on every ON_RESUME, not only the first, so each return to the screen records
    // another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }

    // Runs once when the screen first enters the composition
    LaunchedEffect(Unit) {
        viewModel.stopMetricsTracking()
    }

    val permissionRequester = viewModel.permissionHandler
    // A permission result goes to onPermissionResult. If permission is already granted,
    // refreshPermissionState runs instead.
    NotificationsIncentiveEventEffect(
        eventStateFlow = viewModel.eventStateFlow,
        permissionHandler = permissionRequester,
        onPermissionResult = { viewModel.onPermissionResult(it) },
        onPermissionAlreadyGranted = { viewModel.refreshPermissionState() },
        navigator = navigator,
        requireActivity = requireActivity,
    )

    // Each click lambda only forwards an event to onInteraction, so all handling stays in the view
    // model.
    NotificationsIncentiveScreenKt.NotificationsIncentiveScreen(
        { viewModel.onInteraction(IncentiveEvent.BackPressed.INSTANCE) },
        { viewModel.onInteraction(IncentiveEvent.ManageClickedEvent.INSTANCE) },
        { viewModel.onInteraction(IncentiveEvent.MaybeLaterClickedEvent.INSTANCE) },
        viewModel.isNotDefaultSource,
        viewModel.isFromSettingsSource,
        r.of(currentComposer),
        0,
    )
}
