/*
 * Returns the stored IABTCF_TCString consent value, or null when it is absent or blank.
 */
package com.renmero.mobile.android.core.webservices

import android.content.SharedPreferences

class ConsentStringStorage(private val prefs: SharedPreferences) {
    companion object

    fun getConsentString(): String? = prefs.getString("IABTCF_TCString", null)?.takeIf { it.isNotBlank() }
}
