/*
 * Wires CutoffAnalyticsCollector from a real scheduler fed by a basket flow and a reporter whose
 * event id provider records every event it is handed. One basket is emitted with a booked
 * home-delivery slot starting tomorrow and a fulfillment time ten minutes ahead. The classifier is
 * fixed, so the expected event does not depend on the real date. Virtual time is advanced past
 * nine and then eleven minutes to show that the event arrives between them.
 */
package com.renmero.mobile.android.feature.cutoff.analytics

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalytics
import com.renmero.mobile.android.lib.slot.analytics.SlotExpiryEvent
import com.renmero.mobile.android.lib.slot.analytics.SlotTimeClassifier
import com.renmero.mobile.core.basket.domain.model.Basket
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The slot-expiry analytics that the application starts (its cutoff analytics observer): once the basket's booked slot
 * reservation runs out, a slot expiry event with the slot's method, window, part of day and days left is sent.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CutoffAnalyticsCollectorTest {

    @Test
    fun theBookedSlotsExpiryIsReportedWhenItsReservationEnds() {
        val scope = TestScope(StandardTestDispatcher())
        val zero = Money.zero(CurrencyUnit.EUR)
        // The slot window starts a day from now and lasts one hour; its start and end are expected
        // unchanged in the event.
        val start = ZonedDateTime.now().plusDays(1)
        val window = TimeWindow(start, start.plusHours(1))
        val basket = Basket(
            synchronized = true, itemsPerGroups = emptyList(),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(
                emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null),
                Fulfillment(
                    "a1", null, null, ZonedDateTime.now().plusMinutes(10),
                    DeliveryOption.StandardOption(DeliveryMethod.HOME_DELIVERY, null, false, window),
                ),
                false,
            ),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false,
            isOrderEdit = false, orderEditChangesBy = null, region = Region("r", "r", "r"),
            shippingGroupType = "standard", orderEditExpired = false,
        )
        // Fixed answers give the event's part of day as "Evening" and its days as "1", both
        // strings.
        val classifier = object : SlotTimeClassifier {
            override fun daysFromToday(slotStart: ZonedDateTime) = 1
            override fun getPartOfDay(slotStart: ZonedDateTime) = SlotTimeClassifier.PartOfDay.Evening
        }
        // A buffer of one lets tryEmit hand the basket to the subscribed scheduler without
        // suspending.
        val baskets = MutableSharedFlow<Basket>(extraBufferCapacity = 1)
        val coroutines = AppCoroutinesScope(scope, scope, scope)
        // Collects, in order, every event passed to the id provider below, which hands back a
        // fresh random id for each.
        val sent = mutableListOf<AnalyticsEvent>()
        // The reporter reads its basket from a provider that always returns the basket above.
        val collector = CutoffAnalyticsCollector(
            CutoffScheduler(ObserveItemsUseCase { baskets }, coroutines),
            CutoffAnalyticsReporter(
                EventIdProvider { sent += it; UUID.randomUUID() }, BasketSnapshotProvider { basket },
                CutoffAnalyticsMapper(SlotAnalytics(classifier)),
            ),
            coroutines,
        )

        // Invoking the collector starts its observation, and running the pending coroutines
        // subscribes it to the basket flow before the emit.
        collector()
        scope.runCurrent()
        baskets.tryEmit(basket)
        scope.runCurrent()
        // At nine minutes the ten-minute mark is not yet reached, so nothing is sent.
        scope.advanceTimeBy(9 * 60_000L)
        scope.runCurrent()
        assertEquals(emptyList<AnalyticsEvent>(), sent)

        // Two more minutes makes eleven, past the mark.
        scope.advanceTimeBy(2 * 60_000L)
        scope.runCurrent()
        assertEquals(listOf(SlotExpiryEvent(DeliveryMethod.HOME_DELIVERY, window.startTime, window.endTime, "Evening", "1")), sent)
        // Cancelling ends the coroutines launched on the test scope.
        scope.cancel()
    }
}
