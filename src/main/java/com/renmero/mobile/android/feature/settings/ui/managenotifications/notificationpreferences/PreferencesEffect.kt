/*
 * One-shot screen effects: open settings, or launch a deep link with analytics parameters.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import android.net.Uri

internal sealed interface PreferencesEffect {
    data object OpenSettings : PreferencesEffect

    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any>) : PreferencesEffect
}
