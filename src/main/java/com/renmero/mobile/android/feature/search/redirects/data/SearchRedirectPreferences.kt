/*
 * Persists the region, language and session values that the stored redirects were last synced
 * with, in a private SharedPreferences file. Each getter reads straight from the file and returns
 * null when the value was never set. Each setter writes through edit, which applies the change to
 * memory at once and to disk later. Setting null removes the key.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class SearchRedirectPreferences @javax.inject.Inject constructor(@dagger.hilt.android.qualifiers.ApplicationContext context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        ".search_redirects",
        Context.MODE_PRIVATE,
    )

    var regionId: String?
        get() = prefs.getString(PREF_KEY_REGION_ID, null)
        set(value) = prefs.edit {
            putString(PREF_KEY_REGION_ID, value)
        }

    var language: String?
        get() = prefs.getString(PREF_KEY_LANGUAGE, null)
        set(value) = prefs.edit {
            putString(PREF_KEY_LANGUAGE, value)
        }

    var sessionId: String?
        get() = prefs.getString(PREF_KEY_SESSION_KEY, null)
        set(value) = prefs.edit {
            putString(PREF_KEY_SESSION_KEY, value)
        }

    companion object {
        private const val PREF_KEY_REGION_ID = "region_id"
        private const val PREF_KEY_LANGUAGE = "language"
        private const val PREF_KEY_SESSION_KEY = "session_id"
    }
}
