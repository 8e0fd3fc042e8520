/*
 * Turns a single navigation event into a side effect. A deep-link event is launched through the
 * host fragment's activity. A section or push-notification event becomes a parameter object for
 * the navigator registry.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.navigation.ManagePushNotificationsParams
import com.renmero.mobile.android.feature.settings.navigation.NotificationPreferencesParams

@Composable
fun ManageAllNotificationsEventListener(
    event: EventState<NavigationEvent>,
    uriHandler: DeepLinkLauncher,
    shoppingNavigator: NavigatorRegistry,
    requireFragment: () -> Fragment,
) {
    // Keyed on the event object, the effect restarts only when a new EventState instance arrives.
    // Recomposing with the same instance does not run it again.
    LaunchedEffect(event) {
        // A null result ends the effect without navigating.
        val navigationEvent = event.getContentIfNotHandled() ?: return@LaunchedEffect
        when (navigationEvent) {
            is NavigationEvent.LaunchDeeplink -> {
                // If the fragment has no activity, the deep link is dropped rather than launched.
                val activity = requireFragment().activity ?: return@LaunchedEffect
                uriHandler.launchDeepLink(activity, navigationEvent.uri, navigationEvent.extraParams, null)
            }

            is NavigationEvent.OpenSection ->
                shoppingNavigator.navigate(
                    NotificationPreferencesParams(requireFragment(), navigationEvent.section),
                )

            is NavigationEvent.OpenPushNotifications ->
                shoppingNavigator.navigate(
                    ManagePushNotificationsParams(requireFragment()),
                )
        }
    }
}
