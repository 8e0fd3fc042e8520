/*
 * Routes incoming FCM messages to the chat SDK's push handler and saves refreshed FCM tokens. The
 * injected handler is asked only when the data payload has the marker key, so messages without it
 * count as unhandled.
 */
package com.renmero.mobile.android.feature.ccai.fcm

import javax.inject.Inject
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.feature.ccai.store.FcmTokenStore
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler
import timber.log.Timber

class UjetRemotePushHandler @Inject constructor(
    private val tokenStore: FcmTokenStore,
    private val ujetHandler: PushHandler
) : PushMessageHandler {

    override fun canHandle(message: RemoteMessage): Boolean {
        val result = if (message.data.containsKey(UJET_MARKER)) {
            Timber.d("FCM has UJet marker.")
            ujetHandler.canHandlePush(message.data)
        } else {
            false
        }
        if (result) {
            Timber.d("FCM handled by Ujet")
        } else {
            Timber.d("FCM was not for Ujet, handle separately")
        }
        return result
    }

    override fun onTokenRefreshed(value: String) {
        Timber.d("FCM new token.")
        // The saved token is what FcmTokenStore.getToken later returns when the SDK asks for a
        // push token.
        tokenStore.storeToken(value)
    }

    companion object {

        private const val UJET_MARKER = "ujet_noti_type"
    }
}
