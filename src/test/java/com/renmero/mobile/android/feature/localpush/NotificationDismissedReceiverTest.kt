package com.renmero.mobile.android.feature.localpush

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType
import com.renmero.mobile.android.feature.localpush.data.LocalPushIdentifierStore
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.network.UserAgentProvider
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The manifest's local push dismissal receiver, reached by a broadcast: it tracks NOTIFICATION_DISMISSED
 * with the stored notification id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationDismissedReceiverTest.HostApp::class)
class NotificationDismissedReceiverTest {

    /** Stands for the Hilt component: injects the tracker built below. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        var tracker: LocalPushEventTracker? = null
        override fun generatedComponent(): Any = NotificationDismissedReceiverInjector { it.localNotificationEventReporter = tracker!! }
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun aDismissalBroadcastTracksTheDismissedEvent() {
        val app = RuntimeEnvironment.getApplication() as HostApp
        val events = mutableListOf<LocalNotificationEventType>()
        val clock: TimeProvider = fake { _, _ -> 0L }
        val preferences: AppPreferences = fake { name, _ -> if (name == "getDeliveryAddress") "stored-id" else null }
        app.tracker = LocalPushEventTracker(
            EventIdProvider { events += it as LocalNotificationEventType; UUID.randomUUID() },
            BasketSnapshotProvider { null },
            DeviceIdUseCase(AdIdentifier("device", clock)),
            LocalPushIdentifierStore(UuidGenerator { UUID.randomUUID() }, preferences),
            UserAgentProvider(app, fake<AppBuildInfo> { _, _ -> "1.0" }, DeviceBuildInfo()),
        )

        app.sendBroadcast(Intent(app, NotificationDismissedReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(LocalNotificationEventType.Action.NOTIFICATION_DISMISSED), events.map { it.action })
        assertEquals("stored-id", events.single().notificationId)
    }
}
