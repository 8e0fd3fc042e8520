package com.renmero.mobile.android.lib.settings.navigation

import android.app.Activity

import androidx.fragment.app.Fragment

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * Both variants share one destination and carry the section. Launch holds a Fragment and Authentication
 * holds an Activity.
 */
sealed class SettingsNavigation(
    open val section: NotificationPreferencesSection.OspManaged,
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = SettingsDestination.instance

    data class Launch(
        val fragment: Fragment,
        override val section: NotificationPreferencesSection.OspManaged,
    ) : SettingsNavigation(section)

    data class Authentication(
        val activity: Activity,
        override val section: NotificationPreferencesSection.OspManaged,
    ) : SettingsNavigation(section)
}
