/*
 * Actions the settings screen can produce: navigate to a clicked dialog item with an optional
 * analytics location, do nothing, or show the delivery destination selector or the logout dialog.
 */
package com.renmero.mobile.android.feature.settings.ui

import com.renmero.mobile.android.core.analytics.events.ComponentLocation

internal sealed interface SettingsAction {
    data class Navigate(
        val target: DialogItem.Clicked,
        val analyticsLocation: ComponentLocation? = null,
    ) : SettingsAction

    data object Ignore : SettingsAction

    data object ShowDeliveryDestinationSelector : SettingsAction

    data object ShowLogoutDialog : SettingsAction
}
