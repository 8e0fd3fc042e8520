package com.renmero.mobile.android.lib.user.navigation

import android.app.Activity

/**
 * Opens the check of the user's details before slot booking, from the given activity.
 */
interface CheckUserDetailsToBookLauncher {
    fun launch(activity: Activity, params: CheckUserDetailsToBookParams)
}
