/*
 * Exercises the scheduling rules, the delay calculation and the scheduler's events against the
 * app's basket manager over a LocalServer. Config, clock, consent and analytics are faked by
 * proxies. The Before step puts one line in the server's basket and refreshes the manager, so each
 * test starts from a loaded basket with items. Values written to the PreferenceStore take the
 * place of config values for the order limit, fire time and basket life. The scheduler test wires
 * in the real should-schedule and delay use cases, so its recorded delay follows the same 15:00
 * arithmetic as the delay test.
 */
package com.renmero.mobile.android.feature.abandonedbasket

import android.app.Application
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkManager
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.abandonedbasket.analytics.event.LocalNotificationEvent
import com.renmero.mobile.android.feature.abandonedbasket.data.AbandonedBasketNotificationIdProvider
import com.renmero.mobile.android.feature.abandonedbasket.usecase.CalculateNotificationDelayUseCase
import com.renmero.mobile.android.feature.abandonedbasket.usecase.ShouldScheduleNotificationUseCase
import com.renmero.mobile.android.feature.basket.data.standInBasketManager
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import com.renmero.mobile.core.basket.data.BasketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

/**
 * The abandoned basket notification: when it is scheduled (basket, consent, order limit), when it
 * fires (fire time, basket life, developer overrides), and the events it reports.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class AbandonedBasketNotificationTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context, "abandoned_basket_test")
    /**
     * A var read through the clock fake on each call, so moving it changes what later calls see;
     * JUnit makes a new instance per test, so each test starts at 15:00.
     */
    private var now = ZonedDateTime.of(2026, 3, 2, 15, 0, 0, 0, ZoneId.of("UTC"))
    /**
     * Started when the test instance is built and stopped in tearDown.
     */
    private val server = LocalServer().start()
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; the scope is cancelled in
     * tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Answers every call on the interface by method name alone, ignoring arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Fire at 19:00, a basket life of 3 hours and an order limit of 1; anything else answers null.
     */
    private val config: Config = fake {
        when (it) {
            "abandonedBasketFireTime" -> "19:00"
            "abandonedBasketLife" -> 3
            "abandonedBasketOrderLimit" -> 1
            else -> null
        }
    }
    /**
     * Only now follows the var; every other clock method answers 0L.
     */
    private val clock: TimeProvider = fake { if (it == "now") now else 0L }
    // The app's basket manager over the stand-in, holding the server's basket with one line.
    private val basketManager: BasketManager = standInBasketManager(server, scope)
    /**
     * True only for consentsToScheduleNotification; every other query answers false.
     */
    private val consent: UserConsent = fake { it == "consentsToScheduleNotification" }

    @Before
    fun loadBasket() = runBlocking {
        server.state.basket["p-1001"] = 1
        basketManager.refreshBasket(false)
        Unit
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    /**
     * The feature flag is always on, so only consent, basket, edit state and order count decide.
     */
    private fun shouldSchedule(manager: BasketManager = basketManager) =
        ShouldScheduleNotificationUseCase(IsFeatureEnabledUseCase { true }, consent, manager, prefs, config)

    private fun delay() = CalculateNotificationDelayUseCase(config, prefs, clock)

    @Test
    fun notificationIsScheduledOnlyForAnOpenBasketWithItemsWithinTheOrderLimit() = runBlocking {
        // A loaded basket with one item, before any recent order count is stored, is scheduled.
        assertTrue(shouldSchedule()())
        // The basket is placed as an order, whose basket is then restored for editing.
        val order = server.state.placeOrder(server.state.slots.first().id)
        // restoreOrderBasket returns a basket marked as an order edit, and such a basket is not
        // scheduled.
        assertTrue(basketManager.restoreOrderBasket(OrderReference(order.id))!!.isOrderEdit)
        assertFalse(shouldSchedule()())
        // After leaving edit mode and emptying the basket, the empty basket is not scheduled
        // either.
        server.state.editingOrderId = null
        server.state.basket.clear()
        basketManager.refreshBasket(false)
        assertFalse(shouldSchedule()())
        // No basket loaded yet.
        assertFalse(shouldSchedule(standInBasketManager(server, scope))())

        server.state.basket["p-1001"] = 1
        basketManager.refreshBasket(false)
        // Two recent orders against the config limit of 1 mean no scheduling.
        prefs.putInt("recent_order_count", 2)
        assertFalse(shouldSchedule()())
        // A stored limit of 2 takes the place of the config's 1, and two recent orders are then
        // allowed.
        prefs.putString("abandonedBasketOrderLimit", "2")
        assertTrue(shouldSchedule()())
    }

    @Test
    fun notificationFiresAtTheFireTimeTodayOnlyWhenTheBasketLifeFitsBeforeIt() {
        // 15:00: 19:00 minus 3 hours is still ahead, so today at 19:00.
        assertEquals(4 * 3600L, delay()())
        // 17:00: too late for today, so tomorrow at 19:00.
        now = now.withHour(17)
        // 17:00 plus 3 hours passes 19:00, so the next fire time is 19:00 on the 3rd: 2 hours
        // today plus 24 gives 26 hours, in seconds.
        assertEquals(26 * 3600L, delay()())
        // Developer settings: fire 30 minutes from now with a basket life of 10 minutes.
        prefs.putString("abandonedBasketFireTime", "30")
        prefs.putString("abandonedBasketBasketLife", "10")
        // Both overrides are read as minutes: 30 gives 1800 seconds, and the 10-minute life fits
        // before it.
        assertEquals(30 * 60L, delay()())
    }

    @Test
    fun schedulingAndCancellingReportTheirEventsWithTheSameNotificationId() {
        // Holds the work queue's state, read back through hasPendingNotification.
        var pending = false
        val delays = mutableListOf<Long>()
        // Never used: every method the scheduler calls is overridden below.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without running a constructor, so the builder gets
        // its constructor argument with no WorkManager setup.
        val workManager = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, androidx.work.impl.WorkManagerImpl::class.java) as WorkManager
        // Each override replaces real work scheduling with list and flag updates.
        val taskBuilder = object : AbandonedBasketNotificationTaskBuilder(workManager) {
            override fun scheduleNotification(delay: Long) { delays += delay; pending = true }
            override fun cancelNotification() { pending = false }
            override fun hasPendingNotification() = pending
        }
        val events = mutableListOf<LocalNotificationEvent>()
        // Records the event passed to track and answers null to every call.
        val analytics: AnalyticsManager = Proxy.newProxyInstance(
            AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
        ) { _, m, args -> if (m.name == "track") events += args[0] as LocalNotificationEvent; null } as AnalyticsManager
        // Device id "device" and a notification id generator that always yields the same UUID.
        val reporter = LocalNotificationEventReporter(
            analytics, basketManager, GetDeviceIdUseCase(AdIdentifier("device", clock)),
            AbandonedBasketNotificationIdProvider({ UUID.nameUUIDFromBytes(byteArrayOf(1)) }, prefs),
            DeviceIdentifier(context, null, null),
        )
        // Real should-schedule and delay use cases, so scheduling depends on the loaded basket and
        // the 15:00 clock.
        val scheduler = AbandonedBasketNotificationScheduler(taskBuilder, shouldSchedule(), delay(), reporter)

        // Nothing pending: cancelling reports nothing.
        scheduler.cancelNotification()
        assertTrue(events.isEmpty())

        // Schedules with the 4-hour delay; the cancel that follows runs while a notification is
        // pending and reports it unscheduled.
        scheduler.scheduleNotification()
        scheduler.cancelNotification()
        // Dismissal is reported straight through the reporter, not the scheduler.
        reporter.reportEvent(LocalNotificationEvent.EventType.NOTIFICATION_DISMISSED)

        // Only one delay: the cancel at the start had nothing pending and scheduled nothing.
        assertEquals(listOf(4 * 3600L), delays)
        assertFalse(pending)
        assertEquals(
            listOf(
                LocalNotificationEvent.EventType.NOTIFICATION_SCHEDULED,
                LocalNotificationEvent.EventType.NOTIFICATION_UNSCHEDULED,
                LocalNotificationEvent.EventType.NOTIFICATION_DISMISSED,
            ),
            events.map { it.eventType },
        )
        val id = UUID.nameUUIDFromBytes(byteArrayOf(1)).toString()
        // The generator always returns this one UUID, so equal ids do not show whether the id is
        // stored or made afresh for each event.
        assertEquals(listOf(id, id, id), events.map { it.localNotificationId })
        // The basket id is the server's cart id with the checkout- prefix.
        assertEquals("checkout-${server.state.cartId}", events.first().basketId)
        // The device id comes from the AdIdentifier built with "device".
        assertEquals("device", events.first().deviceId)
    }
}
