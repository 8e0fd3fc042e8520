/*
 * Builds reports for the "slot_booking" span. The start report holds the delivery method and
 * variant; the end report holds an optional variant plus error attributes.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SlotBookingEvents {
    public static final SlotBookingEvents INSTANCE = new SlotBookingEvents();
    public static final String EVENT_NAME = SpanId.registerSpanId("slot_booking");

    public final SpanReport buildBookingEvent(SlotVariant slotVariant, String errorDetails, Throwable error) {
        String eventName = EVENT_NAME;
        Map attributes = MapsKt.createMapBuilder();
        // The variant is omitted when null, so an end report may carry error attributes alone.
        if (slotVariant != null) {
            attributes.put("variant", slotVariant.getVariant());
        }
        return new SpanReport(eventName, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(errorDetails, error), null);
    }

    public final SpanReport buildBookingStartedEvent(DeliveryMethod deliveryMethod, SlotVariant slotVariant) {
        // Uses the delivery method's analytics name, whereas the other event builders record
        // name(); both arguments must be non-null.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("deliveryMethod", deliveryMethod.getAnalyticsName()), TuplesKt.to("variant", slotVariant.getVariant())), null, 4, null);
    }
}
