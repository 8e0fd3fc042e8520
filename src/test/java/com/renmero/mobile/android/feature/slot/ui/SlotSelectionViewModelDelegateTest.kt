/*
 * Tests SlotSelectionViewModelDelegate end to end against LocalServer, using a real
 * SlotRepositoryImpl whose SlotApi Retrofit client talks to the server, real mappers, and the
 * feature's book and confirm use cases. All dispatchers are unconfined, so repository work runs on
 * the calling thread inside runBlocking. Basket clearing and propositions refresh append to
 * refreshed in call order, region changes are counted, and the reporter records only booked-slot
 * reports. Each test then checks the delegate's result against the server's state and these
 * records. One test swaps in a stubbed booking to reach a case the server does not produce.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.slot.data.SlotApi
import com.renmero.mobile.android.feature.slot.data.SlotConfigurationCache
import com.renmero.mobile.android.feature.slot.data.SlotRepositoryImpl
import com.renmero.mobile.android.feature.slot.data.dto.mapper.BookSlotResponseMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.BookedSlotMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.ChannelsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.CollectionWindowMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDeliveryChannelMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDetailsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDomainMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotRequestMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.VoucherMapper
import com.renmero.mobile.android.feature.slot.domain.SetRegionChangeFromUserUseCase
import com.renmero.mobile.android.feature.slot.domain.SlotRepositoryAdapter
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCase as ConfirmSlotUseCaseImpl
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import java.util.UUID
import com.renmero.mobile.android.feature.slot.domain.clearBasketRecordingTo
import com.renmero.mobile.android.feature.slot.domain.propositionsRecordingTo

/** Booking and confirming a slot through the app's slot use cases and SlotApi, against the server stand-in. */
class SlotSelectionViewModelDelegateTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server, and stop
     * closes it afterwards.
     */
    private val server = LocalServer().start()
    /**
     * Only reportBookedSlot adds to this list, so it shows which bookings and confirmations were
     * reported.
     */
    private val reported = mutableListOf<BookedSlot>()
    /**
     * Both recording fixtures append here, so the order of basket and propositions refreshes is
     * kept across them.
     */
    private val refreshed = mutableListOf<String>()
    /**
     * The count rises once for each handleRegionChange call, whatever its arguments.
     */
    private var regionChanges = 0

    /**
     * Zero pounds fill every amount of the hand-built response.
     */
    private val money = TaxationMoney(Money.zero(CurrencyUnit.GBP), null)
    private val start = ZonedDateTime.parse("2026-01-05T09:00:00Z")
    /**
     * This slot appears only in the hand-built response, as slot-1 with a one-hour window from
     * start.
     */
    private val slot = BookedSlot.StandardSlot(
        null, null, DeliveryAddress("a1", "1 Example Road", "Home"), money, null, "slot-1",
        DeliveryMethod.HOME_DELIVERY, null, null, TimeWindow(start, start.plusHours(1)),
    )

    /**
     * Only hasTotalChanged varies, and the minimum threshold is zero on both amounts.
     */
    private fun response(hasTotalChanged: Boolean) = BookSlotResponse(
        slot, emptyList(), "draft-1", null, emptyList(), hasTotalChanged, null, false, false, null,
        BookSlotMinThreshold(money, money, false),
    )

    /**
     * All three dispatchers are unconfined, so dispatched work starts immediately on the current
     * thread and runBlocking needs no thread pool.
     */
    private val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    /**
     * The repository is real down to the HTTP client, so bookings and confirmations change the
     * server's state; its time provider is a proxy that throws on any call.
     */
    private val slots = SlotRepositoryImpl(
        unconfined,
        standInRetrofit(server).create(SlotApi::class.java),
        BookSlotResponseMapper(
            BookedSlotMapper(CollectionWindowMapper(), TimeRangeMapper(), DeliveryAddressMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper()),
            OrderChangesMapper { _, _ -> error("the stand-in reports no unavailable items") },
            VoucherMapper(),
        ),
        SlotDomainMapper(DeliveryAddressMapper(), TimeRangeMapper(), ResultMapper()),
        ChannelsMapper(SlotDeliveryChannelMapper()),
        SlotDetailsMapper(),
        SlotRequestMapper(),
        // the configuration cache is not read by booking or confirming
        SlotConfigurationCache(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> error("no clock here") } as TimeProvider),
    )
    /**
     * The entry lambda drops the force flag, so each clearing is logged simply as "basket".
     */
    private val basket = clearBasketRecordingTo(refreshed) { "basket" }
    /**
     * The entry lambda drops the scope, so each refresh is logged simply as "propositions".
     */
    private val propositions = propositionsRecordingTo(refreshed) { "propositions" }

    @After
    fun stop() = server.stop()

    /**
     * The default book is the feature's own BookSlotUseCase, built on the same repository and
     * recorders; a test can pass a stub instead.
     */
    private fun delegate(
        book: BookSlotUseCase = com.renmero.mobile.android.feature.slot.domain.BookSlotUseCase(slots, basket, propositions),
    ) = SlotSelectionViewModelDelegate(
        SlotRepositoryAdapter(slots),
        book,
        ConfirmSlotUseCaseImpl(basket, slots, propositions),
        object : SetRegionChangeFromUserUseCase {
            override fun execute() = Unit
        },
        object : RegionChangeHandler {
            // Every call is counted, whatever its region or isForced.
            override fun handleRegionChange(region: Region?, isForced: Boolean) { regionChanges++ }
        },
        object : PageViewEventReporterHelper {
            // No current page view id is given.
            override fun currentPageViewId(): UUID? = null
            override fun createPageViewId(initialEvent: com.renmero.mobile.android.core.analytics.events.PageViewEvent): UUID = TODO("not used here")
            // Events are dropped without being built.
            override fun reportEvent(createEvent: (UUID) -> Event?) = Unit
        },
        object : SlotReporter {
            override fun reportImpressions(impressions: List<*>) = Unit
            override fun reportSlotSelection(pageViewId: UUID, isCheckingOut: Boolean, bookedSlot: BookedSlot, orderId: OrderReference?) = Unit
            // Only booked-slot reports are recorded; impressions and selections are ignored.
            override fun reportBookedSlot(bookedSlot: BookedSlot, isCheckingOut: Boolean, pageId: PageId?, orderId: OrderReference?) {
                reported += bookedSlot
            }
        },
        SlotBookingErrorMapper(null),
    )

    @Test
    fun unchangedBookingIsConfirmedAndReported() = runBlocking {
        // Booking s-1-9 for a-1 with an unchanged total is expected to confirm, leave the server
        // holding s-1-9, report once, refresh the basket then propositions, and change the region
        // once.
        val result = delegate().bookSlot(DeliveryReference("a-1"), SlotReference("s-1-9"), null, false, null)

        assertEquals(Result.Success(SlotBookingResult.Confirmed), result)
        assertEquals("s-1-9", server.state.bookedSlotId)
        assertEquals(listOf("s-1-9"), reported.map { it.slotId })
        assertEquals(listOf("basket", "propositions"), refreshed)
        assertEquals(1, regionChanges)
    }

    /** The stand-in answers no booking with order changes, so this answer is handed in. */
    @Test
    fun changedTotalNeedsOrderChangesAndIsNotReported() = runBlocking {
        // The stub ignores both references and emits a response whose total has changed.
        val result = delegate(object : BookSlotUseCase {
            override fun execute(deliveryReference: DeliveryReference?, slotReference: SlotReference?) = Single.just(response(hasTotalChanged = true))
        }).bookSlot(null, null, null, false, null)

        // A changed total gives OrderChangesRequired, nothing is reported, and the region still
        // changes once.
        assertEquals(Result.Success(SlotBookingResult.OrderChangesRequired), result)
        assertEquals(emptyList<BookedSlot>(), reported)
        assertEquals(1, regionChanges)
    }

    @Test
    fun aBookedSlotIsConfirmedForTheAddressAndReported() = runBlocking {
        val delegate = delegate()
        // The result is not checked; the report this booking makes supplies the slot for the next
        // line.
        delegate.bookSlot(DeliveryReference("a-1"), SlotReference("s-2-13"), null, false, null)
        // single() fails unless the booking produced exactly one report, and the delegate needs
        // bookedSlot set before confirmSlot.
        delegate.bookedSlot = reported.single()

        val result = delegate.confirmSlot("draft-1", false, null, null, DeliveryReference("a-1"), DeliveryAddress("a-1", "1 Sample Street", "Home"), null)

        assertEquals(Result.Success(SlotBookingResult.Confirmed), result)
        // Confirming with address a-1 leaves the server holding a-1 as the delivery destination.
        assertEquals("a-1", server.state.deliveryDestinationId)
        // One report from the booking and one from the confirmation.
        assertEquals(2, reported.size)
        // The booking and the confirmation each cleared the basket, then refreshed propositions.
        assertEquals(listOf("basket", "propositions", "basket", "propositions"), refreshed)
    }

    /** The cancel use case of both slot delegates (SlotBookingViewModelDelegate.cancelSlot calls it). */
    @Test
    fun aBookedSlotIsCancelled() = runBlocking {
        delegate().bookSlot(DeliveryReference("a-1"), SlotReference("s-3-17"), null, false, null)

        // The adapter is called directly as a function with draft-1 and address a-1, and its first
        // and third arguments are null.
        val result = SlotRepositoryAdapter(slots)(null, "draft-1", null, DeliveryReference("a-1"))

        assertEquals(Result.Success(Unit), result)
        // A successful cancel leaves the server with no booked slot.
        assertEquals(null, server.state.bookedSlotId)
    }
}
