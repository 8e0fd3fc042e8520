/*
 * Turns one-shot preference effects carried by an EventState into side effects: opening the app's
 * settings, or launching a deep link through the host activity. The effect runs again whenever a
 * different event object arrives.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.navigation.openSettings

@Composable
internal fun NotificationPreferencesEventListener(
    event: EventState<*>,
    uriHandler: DeepLinkLauncher
) {
    // LocalActivity can be null, and in that case a LaunchDeeplink effect does nothing.
    val activity = LocalActivity.current
    val context = LocalContext.current

    LaunchedEffect(event) {
        // A null result ends the effect early, so an event that is already consumed or empty
        // causes no action. Content of any other type fails the cast.
        when (val effect = event.getContentIfNotHandled() as PreferencesEffect? ?: return@LaunchedEffect) {
            PreferencesEffect.OpenSettings -> openSettings(context)
            is PreferencesEffect.LaunchDeeplink -> activity?.let { uriHandler.launchDeepLink(it, effect.uri, effect.extraParams, null) }
        }
    }
}
