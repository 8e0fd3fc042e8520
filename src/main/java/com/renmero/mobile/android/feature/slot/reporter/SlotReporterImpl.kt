package com.renmero.mobile.android.feature.slot.reporter

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId as EventPageId
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.feature.slot.analytics.SlotAnalyticsEvents
import com.renmero.mobile.android.lib.slot.analytics.SlotActionType
import com.renmero.mobile.android.lib.slot.analytics.SlotSource
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import dagger.Reusable
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject

@Reusable
public class SlotReporterImpl @Inject constructor(
    private val analyticsManager: EventIdProvider,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val slotsPageEventMapper: SlotAnalyticsEvents,
    private val currentBasketUseCase: GetCurrentBasketUseCase,
) : SlotReporter {

    /**
     * Sends three events in a fixed order: booked slot, slot action, then slot booked. The action
     * event is always tagged Edit here, whatever the basket state.
     */
    override fun reportSlotSelection(
        pageViewId: UUID,
        isCheckingOut: Boolean,
        bookedSlot: BookedSlot,
        orderId: OrderReference?,
    ) {
        analyticsManager.createEventId(
            slotsPageEventMapper.buildSlotBookedEvent(
                pageViewId,
                bookedSlot,
                // Falls back to the current basket's order when no order is given
                orderId?.value ?: currentBasketUseCase.getCurrentBasket()?.orderId,
            ),
        )
        analyticsManager.createEventId(slotsPageEventMapper.createBookedSlotEvent(pageViewId, bookedSlot, SlotActionType.Edit))
        // The basket is read again here; with no current basket isOrderEdit is null, so the
        // event's actionType is null.
        analyticsManager.createEventId(createSlotBookedEvent(bookedSlot, isCheckingOut, currentBasketUseCase.getCurrentBasket()?.isOrderEdit))
    }

    /**
     * Unlike reportSlotSelection, the page view id comes from the helper, not the caller.
     */
    override fun reportBookedSlot(bookedSlot: BookedSlot, isCheckingOut: Boolean, pageId: PageId?, orderId: OrderReference?) {
        pageViewEventReporterHelper.setEventListener {
            slotsPageEventMapper.buildSlotBookedEvent(it, bookedSlot, orderId?.value ?: currentBasketUseCase.getCurrentBasket()?.orderId)
        }

        // The event pages carry the same names; a page they lack gives no action, as any page but slot booking does.
        pageViewEventReporterHelper.setEventListener {
            slotsPageEventMapper.createSlotEventForPage(it, bookedSlot, EventPageId.entries.find { page -> page.name == pageId?.name })
        }

        // Same rule as above: with no current basket, actionType ends up null.
        analyticsManager.createEventId(createSlotBookedEvent(bookedSlot, isCheckingOut, currentBasketUseCase.getCurrentBasket()?.isOrderEdit))
    }

    /**
     * The impressions are the slot impression payloads of the page on screen; other elements are not reported.
     */
    override fun reportImpressions(impressions: List<*>) {
        // With no current page view id, the impressions are dropped and nothing is tracked.
        analyticsManager.createEventId(EventBatch(pageViewEventReporterHelper.currentPageViewId ?: return, impressions.filterIsInstance<EventBatch.ImpressionPayload>()))
    }

    /**
     * actionType is Edit for an order edit, Book for false, and null when unknown. pageId is
     * Checkout when checking out, else Home.
     */
    fun createSlotBookedEvent(bookedSlot: BookedSlot, isCheckingOut: Boolean, isOrderEdit: Boolean?) = when (bookedSlot) {
        is BookedSlot.OnDemandSlot -> {
            // On-demand slots take date and hour from onDemandProperties; standard slots take them
            // from timeWindow.
            SlotBookedEvent(
                deliveryMethod = bookedSlot.deliveryMethod,
                slotDate = bookedSlot.onDemandProperties.approximateStartTime.toLocalDate(),
                slotHour = bookedSlot.onDemandProperties.approximateStartTime.hour,
                slotBookingSessionId = bookedSlot.slotId,
                pageId = if (isCheckingOut) SlotSource.Checkout else SlotSource.Home,
                actionType = isOrderEdit?.let { if (it) SlotActionType.Edit else SlotActionType.Book },
                slotType = SlotType.ON_DEMAND,
            )
        }

        is BookedSlot.StandardSlot -> {
            SlotBookedEvent(
                deliveryMethod = bookedSlot.deliveryMethod,
                slotDate = bookedSlot.timeWindow.startTime.toLocalDate(),
                slotHour = bookedSlot.timeWindow.startTime.hour,
                slotBookingSessionId = bookedSlot.slotId,
                pageId = if (isCheckingOut) SlotSource.Checkout else SlotSource.Home,
                actionType = isOrderEdit?.let { if (it) SlotActionType.Edit else SlotActionType.Book },
                slotType = SlotType.STANDARD,
            )
        }
    }

    /**
     * The slot booked event that this reporter sends, with the values it is given: the slot's date and hour (from the
     * start of its window), its id, where it was booked from and whether it was booked or edited. No file names this
     * event or its keys, so it has no name of its own and no reporter serializes it.
     */
    data class SlotBookedEvent(
        val deliveryMethod: DeliveryMethod,
        val slotDate: LocalDate,
        val slotHour: Int,
        val slotBookingSessionId: String,
        val pageId: SlotSource,
        val actionType: SlotActionType?,
        val slotType: SlotType,
    ) : AnalyticsEvent()
}
