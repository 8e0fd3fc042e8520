package com.renmero.mobile.android.core

/** Told when the session must end (e.g. the access token can no longer be refreshed): logs the user out. */
fun interface LogoutListener {
    fun logout()
}
