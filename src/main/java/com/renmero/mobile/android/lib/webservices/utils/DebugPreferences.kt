package com.renmero.mobile.android.lib.webservices.utils

/** The developer debug-mode flag store: isDebug reads what setDebugMode wrote. */
interface DebugPreferences {
    fun setDebugMode(enabled: Boolean)

    fun isDebug(): Boolean
}
