/*
 * Checks two paths of UjetRemotePushHandler under Robolectric, with no SDK start set up here. A
 * push whose data carries a chat notification type is declined by canHandle. A refreshed token
 * goes into the FcmTokenStore that the test shares with the handler, and the test reads it back
 * from there.
 */
package com.renmero.mobile.android.feature.ccai.fcm

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.feature.ccai.store.FcmTokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The support SDK's push hand-off, in the app's execution where the SDK has not started. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UjetRemotePushHandlerTest {

    /**
     * The store is built on the application's "fcm" preferences, and this same instance goes into
     * the handler, so getToken reads exactly what the handler wrote.
     */
    private val store = FcmTokenStore(RuntimeEnvironment.getApplication().getSharedPreferences("fcm", Context.MODE_PRIVATE))
    private val handler = UjetRemotePushHandler(store, PushHandler())

    /**
     * Each pair becomes a string entry of the Bundle, which the RemoteMessage exposes as the
     * push's data.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun `a support chat push is left to the app until the SDK has started`() {
        assertFalse(handler.canHandle(message("ujet_noti_type" to "chat_message")))
    }

    @Test
    fun `a refreshed token is kept for the SDK without asking Firebase`() {
        handler.onTokenRefreshed("token-2")

        assertEquals("token-2", store.getToken())
    }
}
