package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

/** Reads the consent status the OneTrust SDK gives for a group. */
object ConsentStatus {
    private const val CONSENTED = 1

    /** Only status 1 is consent; 0 and -1 (unknown group) are not. */
    fun isConsented(status: Int): Boolean = status == CONSENTED
}
