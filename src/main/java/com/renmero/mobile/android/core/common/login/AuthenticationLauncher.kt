package com.renmero.mobile.android.core.common.login

import android.app.Activity

/** Starts the login flow for a result, and lets go of what it holds for the last launch. */
interface AuthenticationLauncher {
    fun launch(activity: Activity, requestCode: Int)

    fun clear()
}
