package com.renmero.mobile.android.lib.settings.navigation

import android.app.Activity

import androidx.fragment.app.w0

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * Both variants share one destination and carry the section. Launch holds a w0 and Authentication
 * holds an Activity.
 */
sealed class SettingsNavigation(
    open val section: NotificationPreferencesSection.OspManaged,
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = SettingsDestination

    data class Launch(
        val fragment: w0,
        override val section: NotificationPreferencesSection.OspManaged,
    ) : SettingsNavigation(section)

    data class Authentication(
        val activity: Activity,
        override val section: NotificationPreferencesSection.OspManaged,
    ) : SettingsNavigation(section)
}
