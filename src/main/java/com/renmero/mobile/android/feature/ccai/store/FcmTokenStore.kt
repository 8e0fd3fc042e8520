/*
 * Caches the FCM token in SharedPreferences. If nothing is stored, getToken returns null at once
 * and starts an asynchronous Firebase fetch. A successful fetch saves the token through
 * storeToken, so a later call can find it.
 */
package com.renmero.mobile.android.feature.ccai.store

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class FcmTokenStore @javax.inject.Inject constructor(private val prefs: SharedPreferences) {

    fun getToken(): String? {
        val token = prefs.getString(FCM_TOKEN, null)
        if (token == null) {
            requestToken()
            return null
        }
        return token
    }

    private fun requestToken() {
        Timber.d("Requesting token from Firebase.")
        val task = FirebaseMessaging.getInstance().token
        task.addOnSuccessListener(::storeToken)
    }

    fun storeToken(token: String) {
        prefs.edit {
            putString(FCM_TOKEN, token)
        }
    }

    companion object {

        private const val FCM_TOKEN = "fcm_token"
    }
}
