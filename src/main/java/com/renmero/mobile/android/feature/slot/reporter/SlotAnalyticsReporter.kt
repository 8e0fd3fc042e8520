/*
 * Turns slot booking, selection and update actions into analytics events and hands each one to
 * tracker.createEventId. The GA4_SLOT_BOOKED flag picks between a SlotBookedEvent from
 * buildStandardEvent and a SlotBookedEventOld from buildLegacyEvent, and it also gates the
 * SlotSelectedEvent from buildGa4Event. Order IDs fall back to basket data, and basketUseCase is
 * called again at each place a field needs it; its result may be null. Each builder branches on
 * standard or on-demand slots, taking times from timeWindow or from onDemandProperties.
 */
package com.renmero.mobile.android.feature.slot.reporter

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.slot.analytics.SlotAnalyticsEvents
import com.renmero.mobile.android.feature.slot.analytics.SlotBookedEvent
import com.renmero.mobile.android.feature.slot.analytics.SlotBookedEventOld
import com.renmero.mobile.android.feature.slot.analytics.SlotSelectedEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.analytics.SlotActionType
import com.renmero.mobile.android.lib.slot.analytics.SlotSource
import com.renmero.mobile.android.lib.slot.analytics.SlotTimeHelper
import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.core.basket.domain.model.displayName
import org.joda.money.Money
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Inject

/**
 * tracker receives every finished event, while eventFactory only gets listeners that build events
 * from a UUID it supplies.
 */
@Suppress("TooManyFunctions")
class SlotAnalyticsReporter @Inject constructor(
    private val tracker: EventIdProvider,
    private val eventFactory: PageViewTracker,
    private val slotAnalytics: SlotAnalyticsEvents,
    private val basketUseCase: BasketSnapshotProvider,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
    private val analyticsHelper: SlotTimeHelper
) : SlotReporter {

    /**
     * @param orderId order ID to report; when null, the basket's order ID is used
     */
    override fun reportBookedSlot(
        slot: BookedSlot,
        isCheckout: Boolean,
        id: PageId?,
        slotPrice: Money?,
        orderId: String?
    ) {
        eventFactory.apply {
            setEventListener { uuid ->
                slotAnalytics.buildSlotBookedEvent(uuid, slot, orderId ?: basketUseCase()?.orderId)
            }
            setEventListener { uuid -> slotAnalytics.createSlotEventForPage(uuid, slot, id) }
        }
        // With the flag on, the caller's slotPrice and orderId are used. With it off, both are
        // ignored and the action comes from the basket's isOrderEdit, where a missing basket
        // counts as a booking.
        val analyticsEvent = if (featureFlagUseCase.isEnabled(FeatureFlag.GA4_SLOT_BOOKED)) {
            buildStandardEvent(slot, orderId, slotPrice)
        } else {
            buildLegacyEvent(slot, isCheckout, basketUseCase()?.isOrderEdit)
        }
        tracker.createEventId(analyticsEvent)
    }

    override fun reportSlotSelected(
        uuid: UUID?,
        slot: Slot,
        orderId: String?,
        deliveryMethod: DeliveryMethod
    ) {
        val id = uuid
        // Without a UUID the slotAnalytics selected event is skipped, but the flagged GA4 event
        // below is still sent.
        if (id != null) {
            val orderIdResolved = orderId ?: basketUseCase()?.orderId
            tracker.createEventId(slotAnalytics.buildSlotSelectedEvent(id, slot, orderIdResolved))
        }
        if (featureFlagUseCase.isEnabled(FeatureFlag.GA4_SLOT_BOOKED)) {
            // The GA4 event takes its price from the slot's charge and its delivery method from
            // the argument, not from the slot.
            tracker.createEventId(buildGa4Event(slot, orderId, deliveryMethod))
        }
    }

    /**
     * @param orderId order ID to report; when null, the basket's order ID is used
     */
    override fun reportSlotUpdated(
        uuid: UUID,
        isCheckout: Boolean,
        slot: BookedSlot,
        slotPrice: Money?,
        orderId: String?
    ) {
        // Up to three events go out in order for one update: the booked event with the resolved
        // order ID, an Edit action event, and then the flagged standard or legacy event. The
        // legacy action still comes from the basket's isOrderEdit, as in reportBookedSlot.
        tracker.createEventId(slotAnalytics.buildSlotBookedEvent(uuid, slot, orderId ?: basketUseCase()?.orderId))

        tracker.createEventId(
            slotAnalytics.createBookedSlotEvent(uuid, slot, SlotActionType.Edit)
        )
        tracker.createEventId(
            if (featureFlagUseCase.isEnabled(FeatureFlag.GA4_SLOT_BOOKED)) {
                buildStandardEvent(slot, orderId, slotPrice)
            } else {
                buildLegacyEvent(slot, isCheckout, basketUseCase()?.isOrderEdit)
            }
        )
    }

    /**
     * The when is returned as a value, so it must cover every BookedSlot subtype. storeId is null
     * when the slot has no carrierInfo. On-demand slots add deliveryTimeInMinutes as text, so 30
     * becomes "30".
     */
    private fun buildStandardEvent(slot: BookedSlot, orderId: String?, slotPrice: Money?): SlotBookedEvent {
        return when (slot) {
            is BookedSlot.StandardSlot -> {
                val slotCasted = slot as BookedSlot.StandardSlot
                SlotBookedEvent(
                    deliveryMethod = slotCasted.deliveryMethod,
                    slotStart = slotCasted.timeWindow.start,
                    slotEnd = slotCasted.timeWindow.end,
                    basketId = resolveBasketId(orderId),
                    storeId = slotCasted.carrierInfo?.carrierId,
                    slotType = SlotType.STANDARD,
                    slotPrice = slotPrice,
                    fulfillmentLocationId = slotCasted.address.fulfillmentLocationId,
                    checkoutCorrelationId = basketUseCase()?.checkoutCorrelationId
                )
            }

            is BookedSlot.OnDemandSlot -> {
                val slotCasted = slot as BookedSlot.OnDemandSlot
                SlotBookedEvent(
                    deliveryMethod = slotCasted.deliveryMethod,
                    slotStart = slotCasted.onDemandProperties.start,
                    slotEnd = slotCasted.onDemandProperties.end,
                    basketId = resolveBasketId(orderId),
                    storeId = slotCasted.carrierInfo?.carrierId,
                    slotType = SlotType.ON_DEMAND,
                    slotPrice = slotPrice,
                    fulfillmentLocationId = slotCasted.address.fulfillmentLocationId,
                    checkoutCorrelationId = basketUseCase()?.checkoutCorrelationId,
                    deliveryTime = slotCasted.onDemandProperties.deliveryTimeInMinutes.toString()
                )
            }
        }
    }

    /**
     * Prefers the caller's orderId, then the basket's display name, and otherwise gives null. For
     * example, a null orderId with a basket present yields that basket's displayName().
     */
    private fun resolveBasketId(orderId: String?): String? =
        orderId ?: basketUseCase()?.displayName()

    private fun buildLegacyEvent(slot: BookedSlot, isCheckout: Boolean, isOrderEdit: Boolean?): SlotBookedEventOld {
        // Only an explicit true selects Edit, so false and a missing basket (null) both give Book.
        val action = if (isOrderEdit == true) SlotActionType.Edit else SlotActionType.Book
        // The time text and daysLeft both come from the slot start, and slotSource is Checkout
        // only when isCheckout is true.
        return when (slot) {
            is BookedSlot.StandardSlot -> {
                val slotCasted = slot as BookedSlot.StandardSlot
                SlotBookedEventOld(
                    deliveryMethod = slotCasted.deliveryMethod,
                    slotStart = slotCasted.timeWindow.start,
                    slotEnd = slotCasted.timeWindow.end,
                    id = slotCasted.slotId,
                    slotSource = if (isCheckout) SlotSource.Checkout else SlotSource.Home,
                    action = action,
                    slotType = SlotType.STANDARD,
                    time = formatTime(slotCasted.timeWindow.start),
                    daysLeft = formatDate(slotCasted.timeWindow.start)
                )
            }

            is BookedSlot.OnDemandSlot -> {
                val slotCasted = slot as BookedSlot.OnDemandSlot
                SlotBookedEventOld(
                    deliveryMethod = slotCasted.deliveryMethod,
                    slotStart = slotCasted.onDemandProperties.start,
                    slotEnd = slotCasted.onDemandProperties.end,
                    id = slotCasted.slotId,
                    slotSource = if (isCheckout) SlotSource.Checkout else SlotSource.Home,
                    action = action,
                    slotType = SlotType.ON_DEMAND,
                    time = formatTime(slotCasted.onDemandProperties.start),
                    daysLeft = formatDate(slotCasted.onDemandProperties.start)
                )
            }
        }
    }

    /**
     * Returns the value of analyticsHelper.daysLeft as a string for the daysLeft field.
     */
    private fun formatDate(time: ZonedDateTime) = analyticsHelper.daysLeft(time).toString()

    private fun formatTime(time: ZonedDateTime) = analyticsHelper.formatDayTime(time).text

    /**
     * Works on the selectable Slot type rather than BookedSlot. Standard slots report their time
     * window. On-demand slots pass no slotStart or slotEnd and pass deliveryTimeInMinutes
     * unconverted, whereas buildStandardEvent turns it into text.
     */
    private fun buildGa4Event(slot: Slot, orderId: String?, deliveryMethod: DeliveryMethod): SlotSelectedEvent {
        return when (slot) {
            is Slot.StandardSlot -> {
                val slotCasted = slot as Slot.StandardSlot
                SlotSelectedEvent(
                    deliveryMethod = deliveryMethod,
                    basketId = resolveBasketId(orderId),
                    storeId = slotCasted.carrierId,
                    slotStart = slotCasted.timeWindow.start,
                    slotEnd = slotCasted.timeWindow.end,
                    slotType = SlotType.STANDARD,
                    slotPrice = slotCasted.charge,
                    checkoutCorrelationId = basketUseCase()?.checkoutCorrelationId
                )
            }

            is Slot.OnDemandSlot -> {
                val slotCasted = slot as Slot.OnDemandSlot
                SlotSelectedEvent(
                    deliveryMethod = deliveryMethod,
                    basketId = resolveBasketId(orderId),
                    storeId = slotCasted.carrierId,
                    slotType = SlotType.ON_DEMAND,
                    slotPrice = slotCasted.charge,
                    checkoutCorrelationId = basketUseCase()?.checkoutCorrelationId,
                    deliveryTime = slotCasted.onDemandProperties.deliveryTimeInMinutes
                )
            }
        }
    }
}
