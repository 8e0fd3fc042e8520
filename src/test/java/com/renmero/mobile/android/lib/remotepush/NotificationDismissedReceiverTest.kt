package com.renmero.mobile.android.lib.remotepush

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.renmero.mobile.android.core.notification.PushNotificationListener
import com.renmero.mobile.android.lib.remotepush.internal.DismissIntentFactory
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Swiping a push away: the dismiss intent reaches the manifest's receiver, which hands the push's data on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationDismissedReceiverTest.HostApplication::class)
class NotificationDismissedReceiverTest {

    /** Injects the receiver as the Hilt component does (ReceiverNotificationInjector). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        val dismissed = mutableListOf<Bundle>()
        private val listener = object : PushNotificationListener {
            override fun onNotificationOpened(extras: Bundle) = Unit
            override fun onNotificationDismissed(extras: Bundle) { dismissed += extras }
            override fun onNewToken() = Unit
            override fun onMessageReceived(extras: Map<String, String>) = Unit
        }
        override fun generatedComponent(): Any =
            ReceiverInjector { ReceiverNotificationInjector.injectNotification(it, listener) }
    }

    @Test
    fun aDismissedPushHandsItsDataToTheListener() {
        val app = RuntimeEnvironment.getApplication() as HostApplication

        DismissIntentFactory().createDismissIntent(app, mapOf("campaign" to "c1")).send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("c1", app.dismissed.single().getString("campaign"))
    }
}
