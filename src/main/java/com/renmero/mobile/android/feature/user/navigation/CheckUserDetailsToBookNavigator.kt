/*
 * Handles navigation requests by passing them to the injected launcher. Only a
 * CheckUserDetailsToBookParams route is accepted, and it serves as both the params and the source
 * of the activity to start from. Any other route throws IllegalArgumentException.
 */
package com.renmero.mobile.android.feature.user.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookLauncher
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookParams

class CheckUserDetailsToBookNavigator @javax.inject.Inject constructor(private val launcher: CheckUserDetailsToBookLauncher) : Navigator {

    override fun navigate(route: Navigator.Route) {
        when (route) {
            is CheckUserDetailsToBookParams -> launcher.launch(route.activity, route)
            else -> throw IllegalArgumentException(
                "CheckUserDetailsToBookNavigator requires CheckUserDetailsToBookLauncher",
            )
        }
    }
}
