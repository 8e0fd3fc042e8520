/*
 * Wires a real AbandonedBasketNotifier over its real eligibility check, time calculator and event
 * tracker. Their inputs answer fixed values: a fixed clock, preferences answered by method name,
 * config read from a map and one basket that is not checked out. scheduleNotification must leave
 * one unique piece of work pending, delayed until the fire time, and cancelNotification must
 * remove it. Both calls must report events that carry the same notification id.
 */
package com.renmero.mobile.android.feature.localpush

import android.app.Application
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType
import com.renmero.mobile.android.feature.localpush.analytics.event.LocalNotificationEventType.Action
import com.renmero.mobile.android.feature.localpush.data.LocalPushIdentifierStore
import com.renmero.mobile.android.feature.localpush.usecase.AbandonedBasketEligibility
import com.renmero.mobile.android.feature.localpush.usecase.NotificationTimeCalculator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.network.UserAgentProvider
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.Basket
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.Executors
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The abandoned basket notification: an open basket schedules it for today's configured fire time (basket life allowing)
 * and reports it scheduled; cancelling drops the work and reports it unscheduled under the same notification id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbandonedBasketNotifierTest {

    @Test
    fun anOpenBasketSchedulesTodaysNotificationUntilCancelled() {
        val app = RuntimeEnvironment.getApplication()
        // One thread serves as both the executor and the task executor of this WorkManager, and it
        // is shut down at the end.
        val thread = Executors.newSingleThreadExecutor()
        // A WorkManager of this test's own: the process-wide one may already be set up by another test.
        val workManager = WorkManagerImpl(app, Configuration.Builder().setExecutor(thread).setTaskExecutor(thread).build())
        // The scheduler and the assertions share this WorkManager, so the pending work can be read
        // back by its unique name.
        val scheduler = AbandonedBasketWorkScheduler(workManager)
        // Fixed at 15:00 UTC, so with the 18:00 fire time below the delay works out to 3 hours.
        val now = ZonedDateTime.of(2026, 3, 2, 15, 0, 0, 0, ZoneOffset.UTC)
        // now returns the fixed time; any other member answers 0L.
        val clock = stub<TimeProvider> { if (it == "now") now else 0L }
        var notificationId: Any? = null
        // Preferences answered by method name: a value passed to setPaymentMethod is kept and
        // returned by getPaymentMethod, getRetryCount answers 0, and every other call answers
        // null.
        val prefs = fake<AppPreferences> { name, args ->
            when (name) {
                "setPaymentMethod" -> { notificationId = args!![0]; null }
                "getPaymentMethod" -> notificationId
                "getRetryCount" -> 0
                else -> null
            }
        }
        // getSchemaValue looks each schema key up in this map, so only these three keys have
        // values and any other key gets null; the config never emits changes, and fetching returns
        // null.
        val settings = mapOf("AbandonedBasketFireTime" to "18:00", "AbandonedBasketLife" to "2", "AbandonedBasketOrderLimit" to "3")
        val config = ConfigReader(ConfigProvider(object : ConfigRepository {
            override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
            override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
            override fun getSchemaValue(schema: ConfigSchema): String? = settings[schema.key]
        }))
        val zero = Money.zero(CurrencyUnit.EUR)
        // A basket that is not checked out, with all totals zero in EUR; of its fields, only
        // checkoutCorrelationId is checked, on the first event.
        val basket = Basket(
            synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false, isOrderEdit = false,
            orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
        )
        // The eligibility check and the tracker read this same basket.
        val baskets = BasketSnapshotProvider { basket }
        val events = mutableListOf<LocalNotificationEventType>()
        // The flag check enables only a call that asks for exactly ABANDONED_BASKET, since
        // single() throws when no flag or more than one is passed. The consent check answers true
        // only to isRejected. Every tracked event is cast to LocalNotificationEventType and
        // recorded. The identifier store's generator always returns UUID(0, 7).
        val notifier = AbandonedBasketNotifier(
            scheduler,
            AbandonedBasketEligibility(
                IsFeatureEnabledUseCase { it.single() == FeatureFlag.ABANDONED_BASKET },
                stub<ConsentManager> { it == "isRejected" }, baskets, prefs, config,
            ),
            NotificationTimeCalculator(config, prefs, clock),
            LocalPushEventTracker(
                EventIdProvider { events += it as LocalNotificationEventType; UUID.randomUUID() }, baskets,
                DeviceIdUseCase(AdIdentifier("ad-1", clock)),
                LocalPushIdentifierStore(UuidGenerator { UUID(0, 7) }, prefs),
                UserAgentProvider(app, stub<AppBuildInfo>(), DeviceBuildInfo()),
            ),
        )

        // Schedules under the unique name read below; single() requires exactly one work entry for
        // that name.
        notifier.scheduleNotification()
        assertTrue(scheduler.isWorkPending())
        val work = workManager.getWorkInfosForUniqueWork("ABANDONED_BASKET_NOTIFICATION_WORK").get().single()
        // From 15:00 to 18:00 is 3 hours, and 3 × 3,600,000 = 10,800,000 ms.
        assertEquals(3 * 3_600_000L, work.initialDelayMillis)

        // Cancelling must leave no pending work and add a second event.
        notifier.cancelNotification()
        assertFalse(scheduler.isWorkPending())
        // Scheduling is reported first and unscheduling second.
        assertEquals(listOf(Action.NOTIFICATION_SCHEDULED, Action.NOTIFICATION_UNSCHEDULED), events.map { it.action })
        // Both events carry UUID(0, 7), the only id the generator returns.
        assertEquals(listOf(UUID(0, 7).toString(), UUID(0, 7).toString()), events.map { it.notificationId })
        // The first event carries the basket's checkoutCorrelationId.
        assertEquals("correlation", events.first().correlationId)
        thread.shutdown()
    }
}
