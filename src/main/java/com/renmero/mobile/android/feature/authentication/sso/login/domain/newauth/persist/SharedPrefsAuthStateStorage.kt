/*
 * Keeps the login state and its timestamp in private SharedPreferences and mirrors both in fields
 * loaded once at construction. Each setter updates its field, then queues the preference write
 * through edit, which applies asynchronously by default, so the getters answer from memory.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Persists the login state and the time it was stored in [SharedPreferences].
 */
@Singleton
class SharedPrefsAuthStateStorage @Inject constructor(@ApplicationContext context: Context) : AuthPersistence {

    companion object {
        private const val PREFS_NAME = ".login"
        private const val KEY_STATE = "state"
        private const val KEY_TIMESTAMP = "timestamp"
    }

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var state: String? = prefs.getString(KEY_STATE, null)
    /**
     * Reads as 0 until a timestamp has been saved.
     */
    private var timestamp: Long = prefs.getLong(KEY_TIMESTAMP, 0)

    override fun setToken(token: String?) {
        // The field changes first, so getToken returns the new value even before the write reaches
        // disk.
        state = token
        prefs.edit {
            putString(KEY_STATE, token)
        }
    }

    override fun getToken(): String? = state

    override fun setExpiry(expiry: Long) {
        timestamp = expiry
        prefs.edit {
            putLong(KEY_TIMESTAMP, expiry)
        }
    }

    override fun getExpiry(): Long = timestamp
}
