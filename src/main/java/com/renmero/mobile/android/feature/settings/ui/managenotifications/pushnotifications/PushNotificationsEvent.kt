/*
 * Navigation events for the push notification screen: open a deep link with extras, or open app
 * settings.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications

import android.net.Uri

sealed interface PushNotificationsEvent {
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any>) : PushNotificationsEvent
    data object NavigateToApplicationSettings : PushNotificationsEvent
}
