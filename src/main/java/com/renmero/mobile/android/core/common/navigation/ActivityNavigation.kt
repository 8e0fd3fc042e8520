package com.renmero.mobile.android.core.common.navigation

import android.app.Activity

/**
 * Route that restarts the app from [activity] (AppRestartNavigator takes it; the developer screens
 * send it after a server or environment change).
 */
data class ActivityNavigation(val activity: Activity) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = AppRestartDestination

    /** The destination AppRestartNavigator is registered for. */
    object AppRestartDestination : Navigator.Destination
}
