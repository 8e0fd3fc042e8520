package com.renmero.mobile.android.lib.accessibilitysettings.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route to the accessibility settings screen, opened from [fragment].
 */
data class AccessibilitySettingsNavigationParams(
    val fragment: Fragment,
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = AccessibilitySettingsNavigator.INSTANCE
}
