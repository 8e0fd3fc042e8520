/*
 * Wires the push notification view model to its screen. It collects content state, tracks whether
 * the system allows this app's notifications, sends navigation events to deep link handling or the
 * app's system settings page, and rereads that permission and reports a page view on each
 * lifecycle start.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun ManagePushNotificationsRoute(
    viewModel: PushNotificationsViewModel = hiltViewModel(),
) {
    val contentBlockState by viewModel.contentBlockState
        .collectAsStateWithLifecycle()
    val notificationManager = NotificationManagerCompat.from(LocalContext.current)
    // Remembered so recomposition doesn't query it again; it is refreshed only in the start effect
    // below.
    val notificationsEnabledState = remember {
        mutableStateOf(notificationManager.areNotificationsEnabled())
    }
    val activity = LocalActivity.current
    val context = LocalContext.current

    // Deep link events are ignored when no activity is available.
    ManagePushNotificationsEventListener(
        navigationState = viewModel.navigationState,
        onLaunchDeeplink = { uri, extraParams ->
            if (activity != null) {
                viewModel.openUri(activity, uri, extraParams)
            }
        },
        onNavigateToApplicationSettings = { openAppSettings(context) },
    )

    // Runs on every start, so returning from system settings picks up a changed notification
    // permission; stopping needs no cleanup.
    LifecycleStartEffect("ManagePushNotificationsRoute") {
        notificationsEnabledState.value = notificationManager.areNotificationsEnabled()
        viewModel.reportPageView()

        onStopOrDispose { }
    }

    ManagePushNotificationsScreenKt.ManagePushNotificationsScreen(
        notificationsEnabledState.value,
        contentBlockState,
        { viewModel.clearNavigation() },
        { viewModel.openContentBlockLink() },
        null,
        r.of(currentComposer),
        0,
        16,
    )
}

/**
 * Opens this app's details page in system settings, addressed by a package URI built from the
 * app's package name.
 */
private fun openAppSettings(context: Context) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.packageName, null)
    )
    context.startActivity(intent)
}
