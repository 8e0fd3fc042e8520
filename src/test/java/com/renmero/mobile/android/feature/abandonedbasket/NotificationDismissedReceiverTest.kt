package com.renmero.mobile.android.feature.abandonedbasket

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.abandonedbasket.analytics.event.LocalNotificationEvent
import com.renmero.mobile.android.feature.abandonedbasket.data.AbandonedBasketNotificationIdProvider
import com.renmero.mobile.android.feature.basket.data.standInBasketManager
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The manifest's dismissal receiver, reached by a broadcast: it reports NOTIFICATION_DISMISSED with the
 * stored notification id and the basket that the app's basket manager holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationDismissedReceiverTest.HostApp::class)
class NotificationDismissedReceiverTest {

    /** Stands for the Hilt component: injects the reporter built below. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        internal var reporter: LocalNotificationEventReporter? = null
        override fun generatedComponent(): Any = object : NotificationDismissedReceiver_GeneratedInjector {
            override fun injectNotificationDismissedReceiver(receiver: NotificationDismissedReceiver) {
                receiver.localNotificationEventReporter = reporter!!
            }
        }
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun aDismissalBroadcastReportsTheDismissedEvent() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val prefs = PreferenceStore(app, "abandoned_basket_dismiss_test")
        val ids = AbandonedBasketNotificationIdProvider({ UUID.nameUUIDFromBytes(byteArrayOf(2)) }, prefs)
        val scheduledId = ids.scheduledNotificationId()
        val events = mutableListOf<LocalNotificationEvent>()
        val clock: TimeProvider = fake { _, _ -> 0L }
        // The app's basket manager, holding the stand-in server's basket.
        val server = LocalServer().start()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val basketManager = standInBasketManager(server, scope)
        server.state.basket["p-1001"] = 1
        runBlocking { basketManager.refreshBasket(false) }
        app.reporter = LocalNotificationEventReporter(
            fake<AnalyticsManager> { name, args -> if (name == "track") events += args!![0] as LocalNotificationEvent; null },
            basketManager,
            GetDeviceIdUseCase(AdIdentifier("device", clock)),
            ids,
            DeviceIdentifier(app, null, null),
        )

        try {
            app.sendBroadcast(Intent(app, NotificationDismissedReceiver::class.java))
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            scope.cancel()
            server.stop()
        }

        assertEquals(listOf(LocalNotificationEvent.EventType.NOTIFICATION_DISMISSED), events.map { it.eventType })
        assertEquals(scheduledId, events.single().localNotificationId)
        assertEquals("checkout-${server.state.cartId}", events.single().basketId)
    }
}
