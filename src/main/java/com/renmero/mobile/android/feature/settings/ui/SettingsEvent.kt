/*
 * Events the settings screen handles: dismissing the logout dialog, a top tab item click, logging
 * out and copying the version.
 */
package com.renmero.mobile.android.feature.settings.ui

internal sealed interface SettingsEvent {
    data object DismissLogoutDialog : SettingsEvent

    data class TopTabItemClicked(
        val topTabItem: DialogItem.DialogItemEvent.DialogItemEventFirst,
    ) : SettingsEvent

    data object Logout : SettingsEvent

    data object CopyVersion : SettingsEvent
}
