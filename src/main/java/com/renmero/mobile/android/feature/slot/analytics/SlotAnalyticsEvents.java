/*
 * Turns slot data into analytics payloads: impression entries for a shown slot, selection events
 * for a booked slot, and page events for a booked or clicked slot. Variant matchers pick the cast
 * for each slot kind, and toSlotAnalyticsType maps a page to Book or Edit. The injected formatter
 * supplies the time-zone offset for impressions. Beyond that formatter the class keeps no state,
 * so its methods can be called in any order.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.util.TimeFormatter;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.analytics.SelectSlotEvent;
import com.renmero.mobile.android.lib.slot.analytics.SlotActionType;
import com.renmero.mobile.android.lib.slot.domain.model.Slot;
import com.renmero.mobile.android.lib.slot.domain.model.SlotAvailabilityKt;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class SlotAnalyticsEvents {
    /**
     * Used only to render the offset of a slot's start time in impression entries.
     */
    public final TimeFormatter offsetFormatter;

    @Inject
    public SlotAnalyticsEvents(TimeFormatter offsetFormatter) {
        this.offsetFormatter = offsetFormatter;
    }

    /**
     * Edit-order booking pages map to Edit and plain booking pages to Book. Address-select pages,
     * any other page and null give null, which createSlotEventForPage passes on as the action
     * type.
     */
    public final SlotActionType toSlotAnalyticsType(PageId pageId) {
        if (pageId == null) {
            return null;
        }
        switch (pageId) {
            case EDIT_ORDER_HOME_DELIVERY_SLOTBOOKING:
                return SlotActionType.Edit;
            case HOME_DELIVERY_SLOTBOOKING:
                return SlotActionType.Book;
            case EDIT_ORDER_COLLECT_SLOTBOOKING:
                return SlotActionType.Edit;
            case COLLECT_SLOTBOOKING:
                return SlotActionType.Book;
            default:
                return null;
        }
    }

    public final ImpressionPayload buildSlotImpressionEvent(ImpressionSequenced slot) {
        // The impression payload must be a SlotImpressionData, and any other type fails this cast.
        SlotImpressionData impressionData = (SlotImpressionData) slot.getData();
        org.joda.money.Money amountCharge = impressionData.getSlotCharge();
        // With no charge, String.valueOf receives null and the entry holds the text "null". A
        // charge of 2.50 in GBP gives "2.50" here and "GBP" for the currency entry below.
        String amount = String.valueOf(amountCharge != null ? amountCharge.getAmount() : null);
        org.joda.money.Money currencyCharge = impressionData.getSlotCharge();
        org.joda.money.CurrencyUnit currency = currencyCharge != null ? currencyCharge.getCurrencyUnit() : null;
        // The list is mutable because optional entries are appended later. These four entries
        // always come first, in this order.
        List<EntryField> entries = CollectionsKt.mutableListOf(new EntryField[]{new EntryField(EntryFieldKey.SLOT_IS_AVAILABLE, String.valueOf(impressionData.isAvailable())), new EntryField(EntryFieldKey.DELIVERY_PRICE_AMOUNT, amount), new EntryField(EntryFieldKey.DELIVERY_PRICE_CURRENCY, String.valueOf(currency)), new EntryField(EntryFieldKey.SLOT_TYPE, impressionData.getSlotType().getValue())});
        Number number = slot.getSequence();
        // The sequence is added only when present, as its int value.
        if (number != null) {
            entries.add(new EntryField(EntryFieldKey.SLOT_SEQUENCE, String.valueOf(number.intValue())));
        }
        TimeWindow timeWindow = impressionData.getTimeWindow();
        // Start, end and offset are added together and only when a window exists. The offset is
        // derived from the start time alone.
        if (timeWindow != null) {
            entries.addAll(CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.SLOT_START_TIME, timeWindow.getStartTimeAlias().toString()), new EntryField(EntryFieldKey.SLOT_END_TIME, timeWindow.getEndTimeAlias().toString()), new EntryField(EntryFieldKey.INTERVAL_TIME_ZONE_OFFSET, this.offsetFormatter.formatOffset(timeWindow.getStartTimeAlias()))}));
        }
        TimeValue onDemandProperties = impressionData.getOnDemandProperties();
        if (onDemandProperties != null) {
            // Matching from index 0 gives 0 for CollectionTime and 1 for DeliveryTime. A
            // collection time adds both minute fields, while a delivery time adds only the
            // delivery minutes.
            switch (DeliveryTimeVariantMatcher.matchDeliveryTimeVariant(onDemandProperties, 0)) {
                case 1:
                    entries.add(new EntryField(EntryFieldKey.DELIVERY_TIME_IN_MINUTES, String.valueOf(((TimeValue.DeliveryTime) onDemandProperties).getDeliveryTimeInMinutes())));
                    break;
                case 0:
                    entries.addAll(CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.DELIVERY_TIME_IN_MINUTES, String.valueOf(((TimeValue.CollectionTime) onDemandProperties).getDeliveryTimeInMinutes())), new EntryField(EntryFieldKey.COLLECTION_TIME_IN_MINUTES, String.valueOf(((TimeValue.CollectionTime) onDemandProperties).getCollectionTimeInMinutes()))}));
                    break;
                default:
                    si.a();
                    return null;
            }
        }
        return new ImpressionPayload(EntryType.SLOT_IMPRESSION, entries);
    }

    public final SelectSlotEvent createSlotEventForPage(UUID id, BookedSlot bookedSlot, PageId pageId) {
        // This convenience entry derives the action type from the page first, so the action type
        // may be null.
        return createBookedSlotEvent(id, bookedSlot, toSlotAnalyticsType(pageId));
    }

    public final SelectSlotEvent createBookedSlotEvent(UUID id, BookedSlot bookedSlot, SlotActionType actionType) {
        // A null slot matches -1 and an unknown subtype -2, and both end in the default branch.
        switch (InvertedSlotVariantMatcher.matchInvertedSlotVariant(bookedSlot, 0)) {
            case 0:
                BookedSlot.StandardSlot standardSlot = (BookedSlot.StandardSlot) bookedSlot;
                // Standard slots report their exact window, whereas on-demand slots below report
                // approximate start and end times instead.
                return new SelectSlotEvent(standardSlot.getDeliveryMethod(), standardSlot.getTimeWindow().getStartTime(), standardSlot.getTimeWindow().getEndTime(), id, actionType);
            case 1:
                BookedSlot.OnDemandSlot onDemandSlot = (BookedSlot.OnDemandSlot) bookedSlot;
                return new SelectSlotEvent(onDemandSlot.getDeliveryMethod(), onDemandSlot.getOnDemandProperties().getApproximateStartTime(), onDemandSlot.getOnDemandProperties().getApproximateEndTime(), id, actionType);
            default:
                si.a();
                return null;
        }
    }

    public final PageEvent buildSlotBookedEvent(UUID id, BookedSlot bookedSlot, String orderId) {
        PageEvent.Type eventType = new PageEvent.Type("SLOT_BOOKED", "User booked a slot");
        String slotType;
        // Here 0 means on-demand and 1 means standard, the reverse of the matcher used for select
        // events.
        switch (SlotVariantMatcher.matchBookedSlotVariant(bookedSlot, 0)) {
            case 0:
                slotType = SlotType.ON_DEMAND.getValue();
                break;
            case 1:
                slotType = SlotType.STANDARD.getValue();
                break;
            default:
                si.a();
                return null;
        }
        // String.valueOf turns a null order id into the text "null". getSlotId is reached only
        // after the matcher has returned 0 or 1, which rules out a null slot.
        List<PageEvent.PageAttribute> list = CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("slotId", bookedSlot.getSlotId()), new PageEvent.PageAttribute("orderId", String.valueOf(orderId)), new PageEvent.PageAttribute("slotType", slotType)});
        CarrierInfo carrierInfo = bookedSlot.getCarrierInfo();
        // The carrier name is appended last and only when carrier info is present.
        if (carrierInfo != null) {
            list.add(new PageEvent.PageAttribute("carrierName", carrierInfo.getName()));
        }
        return new PageEvent(id, eventType, list);
    }

    public final PageEvent buildSlotSelectedEvent(UUID id, Slot slot, String orderId) {
        // Carries the same three attributes as the booked event but no carrier. The slot type
        // comes from the slot's delivery type via SlotAvailabilityKt.
        return new PageEvent(id, new PageEvent.Type("SLOT_SELECTED", "User clicked a slot"), CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("slotId", slot.getSlotId()), new PageEvent.PageAttribute("orderId", String.valueOf(orderId)), new PageEvent.PageAttribute("slotType", SlotAvailabilityKt.getDeliveryType(slot).getValue())}));
    }
}
