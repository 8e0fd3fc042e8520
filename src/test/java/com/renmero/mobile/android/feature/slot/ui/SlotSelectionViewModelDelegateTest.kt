package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.RegionChangeHandler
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
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.feature.slot.domain.SetRegionChangeFromUserUseCase
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.ConfirmSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.ZonedDateTime
import java.util.UUID

class SlotSelectionViewModelDelegateTest {

    private val reported = mutableListOf<BookedSlot>()
    private var regionChanges = 0

    private val money = TaxationMoney(Money.zero(CurrencyUnit.GBP), null)
    private val start = ZonedDateTime.parse("2026-01-05T09:00:00Z")
    private val slot = BookedSlot.StandardSlot(
        null, null, DeliveryAddress("a1", "1 Example Road", "Home"), money, null, "slot-1",
        DeliveryMethod.HOME_DELIVERY, null, null, TimeWindow(start, start.plusHours(1)),
    )

    private fun response(hasTotalChanged: Boolean) = BookSlotResponse(
        slot, emptyList(), "draft-1", null, emptyList(), hasTotalChanged, null, false, false, null,
        BookSlotMinThreshold(money, money, false),
    )

    private fun delegate(answer: BookSlotResponse) = SlotSelectionViewModelDelegate(
        object : CancelSlotUseCase {
            override suspend fun invoke(correlationId: UUID?, draftBasketId: String, reason: String?, deliveryReference: DeliveryReference) = Unit
        },
        object : BookSlotUseCase {
            override fun execute(deliveryReference: DeliveryReference?, slotReference: SlotReference?) = Single.just(answer)
        },
        object : ConfirmSlotUseCase {
            override suspend fun execute(correlationId: UUID?, draftBasketId: String?, shippingGroupType: String?, deliveryReference: DeliveryReference?) = Unit
        },
        object : SetRegionChangeFromUserUseCase {
            override fun execute() = Unit
        },
        object : RegionChangeHandler {
            override fun handleRegionChange(region: Region?, isForced: Boolean) { regionChanges++ }
        },
        object : PageViewEventReporterHelper {
            override fun currentPageViewId(): UUID? = null
            override fun createPageViewId(initialEvent: com.renmero.mobile.android.core.analytics.events.PageViewEvent): UUID = TODO("not used here")
            override fun reportEvent(createEvent: (UUID) -> Event?) = Unit
        },
        object : SlotReporter {
            override fun reportImpressions(impressions: List<*>) = Unit
            override fun reportSlotSelection(pageViewId: UUID, isCheckingOut: Boolean, bookedSlot: BookedSlot, orderId: OrderReference?) = Unit
            override fun reportBookedSlot(bookedSlot: BookedSlot, isCheckingOut: Boolean, pageId: PageId?, orderId: OrderReference?) {
                reported += bookedSlot
            }
        },
        SlotBookingErrorMapper(null),
    )

    @Test
    fun unchangedBookingIsConfirmedAndReported() = runBlocking {
        val result = delegate(response(hasTotalChanged = false)).bookSlot(null, null, null, false, null)

        assertEquals(Result.Success(SlotBookingResult.Confirmed), result)
        assertEquals(listOf<BookedSlot>(slot), reported)
        assertEquals(1, regionChanges)
    }

    @Test
    fun changedTotalNeedsOrderChangesAndIsNotReported() = runBlocking {
        val result = delegate(response(hasTotalChanged = true)).bookSlot(null, null, null, false, null)

        assertEquals(Result.Success(SlotBookingResult.OrderChangesRequired), result)
        assertEquals(emptyList<BookedSlot>(), reported)
        assertEquals(1, regionChanges)
    }
}
