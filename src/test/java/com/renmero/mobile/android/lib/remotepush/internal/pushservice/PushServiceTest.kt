package com.renmero.mobile.android.lib.remotepush.internal.pushservice

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.renmero.mobile.android.core.common.mapper.ColorMapper
import com.renmero.mobile.android.core.notification.PushNotificationListener
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.lib.remotepush.NotificationBuilderFactory
import com.renmero.mobile.android.lib.remotepush.NotificationChannelFactory
import com.renmero.mobile.android.lib.remotepush.NotificationCustomizer
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.remotepush.internal.DismissIntentFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The push service: a message no handler claims is shown as a notification and passed to the listener;
 * a claimed one is left to its handler; a new token is submitted before the handlers hear of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushServiceTest.App::class)
class PushServiceTest {

    /** Stands for the Hilt component: answers the service's entry point. */
    class App : Application(), GeneratedComponentManager<Any> {
        internal var entryPoint: PushService.PushServiceEntryPoint? = null
        override fun generatedComponent(): Any = entryPoint!!
    }

    private val events = mutableListOf<String>()
    private var claims = false

    private fun start(): PushService {
        val app = RuntimeEnvironment.getApplication() as App
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifier = RemotePushNotifier(
            app, manager, UuidGenerator { UUID.randomUUID() }, NotificationBuilderFactory(), { NotificationChannelFactory() },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCustomizer::class.java)) { _, _, args -> args!![0] } as NotificationCustomizer,
            ColorMapper(app), DismissIntentFactory(),
        )
        val handler = object : PushMessageHandler {
            override fun canHandle(message: RemoteMessage) = claims
            override fun onTokenRefreshed(token: String) { events += "refreshed $token" }
        }
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PushNotificationListener::class.java)) { _, m, args ->
            if (m.name == "onMessageReceived") events += "listener ${(args!![0] as Map<*, *>)["title"]}"
            null
        } as PushNotificationListener
        app.entryPoint = object : PushService.PushServiceEntryPoint, GeneratedComponent {
            override fun tokenManager() = object : PushTokenManager {
                override fun getToken() = "t0"
                override fun submitToken() { events += "submitted" }
                override fun subscribeTopic(topic: String) {}
                override fun unsubscribeTopic(topic: String) {}
            }
            override fun payloadMapper() = PushMessageRouter(notifier, emptySet(), PushMessageMapper())
            override fun notificationHandler() = listener
            override fun remoteHandlers() = setOf<PushMessageHandler>(handler)
        }
        return Robolectric.buildService(PushService::class.java).create().get()
    }

    private fun message() = RemoteMessage(Bundle().apply { putString("title", "Order on its way"); putString("body", "Arriving at 10:00") })

    @Test
    fun anUnclaimedMessageIsShownAndPassedToTheListener() {
        val service = start()

        service.onMessageReceived(message())

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(listOf("Order on its way"), shadowOf(manager).allNotifications.map { it.extras.getString("android.title") })
        assertEquals(listOf("listener Order on its way"), events)
    }

    @Test
    fun aClaimedMessageIsLeftToItsHandlerAndANewTokenIsSubmittedFirst() {
        val service = start()
        claims = true

        service.onMessageReceived(message())
        service.onNewToken("t1")

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(0, shadowOf(manager).allNotifications.size)
        assertEquals(listOf("submitted", "refreshed t1"), events)
    }
}
