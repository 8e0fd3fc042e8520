/*
 * Navigation targets for the all-notifications screen, sealed so that a when over them can cover
 * every case.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import android.net.Uri
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

sealed class NavigationEvent {
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any>) : NavigationEvent()

    data class OpenSection(val section: NotificationPreferencesSection) : NavigationEvent()

    /**
     * This target has no parameters, so it is a single data object instance.
     */
    data object OpenPushNotifications : NavigationEvent()
}
