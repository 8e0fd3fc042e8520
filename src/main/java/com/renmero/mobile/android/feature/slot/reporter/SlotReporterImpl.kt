package com.renmero.mobile.android.feature.slot.reporter

import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.BookedSlot
import com.renmero.mobile.android.feature.slot.analytics.SlotBookedEvent
import com.renmero.mobile.android.lib.slot.analytics.SlotActionType
import com.renmero.mobile.android.lib.slot.analytics.SlotSource
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.Impression
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import dagger.Reusable
import java.util.UUID

@Reusable
public class SlotReporterImpl(
    private val analyticsManager: AnalyticsManager,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val slotsPageEventMapper: SlotsPageEventMapper,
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
        analyticsManager.trackEvent(
            slotsPageEventMapper.mapBookedSlotEvent(
                pageViewId = pageViewId,
                bookedSlot = bookedSlot,
                // Falls back to the current basket's order when no order is given
                orderId = orderId ?: currentBasketUseCase()?.orderReference,
            ),
        )
        analyticsManager.trackEvent(
            slotsPageEventMapper.mapSlotActionEvent(
                pageViewId = pageViewId,
                bookedSlot = bookedSlot,
                actionType = SlotActionType.Edit,
            ),
        )
        // The basket is read again here; with no current basket isOrderEdit is null, so the
        // event's actionType is null.
        analyticsManager.trackEvent(createSlotBookedEvent(bookedSlot, isCheckingOut, currentBasketUseCase()?.isOrderEdit))
    }

    /**
     * Unlike reportSlotSelection, the page view id comes from the helper, not the caller.
     */
    override fun reportBookedSlot(bookedSlot: BookedSlot, isCheckingOut: Boolean, pageId: PageId?, orderId: OrderReference?) {
        pageViewEventReporterHelper.reportEvent {
            slotsPageEventMapper.mapBookedSlotEvent(
                pageViewId = it,
                bookedSlot = bookedSlot,
                orderId = orderId ?: currentBasketUseCase()?.orderReference,
            )
        }

        pageViewEventReporterHelper.reportEvent {
            slotsPageEventMapper.mapSlotPageEvent(
                pageViewId = it,
                bookedSlot = bookedSlot,
                pageId = pageId,
            )
        }

        // Same rule as above: with no current basket, actionType ends up null.
        analyticsManager.trackEvent(createSlotBookedEvent(bookedSlot, isCheckingOut, currentBasketUseCase()?.isOrderEdit))
    }

    override fun reportImpressions(impressions: List<Impression>) {
        // With no current page view id, the impressions are dropped and nothing is tracked.
        analyticsManager.trackEvent(PageComponentEvent(pageViewEventReporterHelper.currentPageViewId ?: return, impressions))
    }

    /**
     * actionType is Edit for an order edit, Book for false, and null when unknown. pageId is
     * Checkout when checking out, else Home.
     */
    fun createSlotBookedEvent(bookedSlot: BookedSlot, isCheckingOut: Boolean, isOrderEdit: Boolean?) = when (bookedSlot) {
        is BookedSlot.OnDemand -> {
            // On-demand slots take date and hour from onDemandProperties; standard slots take them
            // from timeWindow.
            SlotBookedEvent(
                deliveryMethod = bookedSlot.deliveryMethod,
                slotDate = bookedSlot.onDemandProperties.date,
                slotHour = bookedSlot.onDemandProperties.hour,
                slotBookingSessionId = bookedSlot.slotId,
                pageId = if (isCheckingOut) SlotSource.Checkout else SlotSource.Home,
                actionType = isOrderEdit?.let { if (it) SlotActionType.Edit else SlotActionType.Book },
                slotType = SlotType.ON_DEMAND,
            )
        }

        is BookedSlot.Standard -> {
            SlotBookedEvent(
                deliveryMethod = bookedSlot.deliveryMethod,
                slotDate = bookedSlot.timeWindow.date,
                slotHour = bookedSlot.timeWindow.hour,
                slotBookingSessionId = bookedSlot.slotId,
                pageId = if (isCheckingOut) SlotSource.Checkout else SlotSource.Home,
                actionType = isOrderEdit?.let { if (it) SlotActionType.Edit else SlotActionType.Book },
                slotType = SlotType.STANDARD,
            )
        }
    }
}
