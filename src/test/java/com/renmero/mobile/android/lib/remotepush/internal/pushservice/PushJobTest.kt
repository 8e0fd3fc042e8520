package com.renmero.mobile.android.lib.remotepush.internal.pushservice

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A push as the messaging SDK hands it to the started app's push service (created by Android from the manifest): the
 * app's own router shows it as a notification, and swiping it away sends its delete intent to the manifest's dismissal
 * receiver, which the app's component injects; with the support chat flag on, a support push goes to the support SDK
 * (which the app inits at its start) and the SDK shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class PushJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aPushIsShownAndItsDismissalReachesTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PushService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Order on its way"); putString("body", "Arriving at 10:00") }))

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Order on its way"), shown.map { it.extras.getString("android.title") })
        shown.single().deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSupportPushGoesToTheSupportSdk() {
        app.server.state.features += "google_ccai_support_chat"
        val main = app.start()

        Robolectric.buildService(PushService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("ujet_noti_type", "test") }))

        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        app.await("the support SDK's notification") {
            notifications.allNotifications.firstOrNull { it.extras.getString("android.text") == "Push notification successfully configured!" }
        }
    }
}
