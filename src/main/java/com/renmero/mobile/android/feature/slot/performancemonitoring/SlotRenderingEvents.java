/*
 * Builds the reports for two spans: "slot_rendering", which wraps the whole slot screen render,
 * and "slots_rendering_data_to_ui" for the data-to-UI phase. The rendering span's start report
 * records the booking path and variant. Its finish report records whichever of variant, delivery
 * method, seasonal periods and error are present.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SlotRenderingEvents {
    public static final SlotRenderingEvents INSTANCE = new SlotRenderingEvents();
    public static final String RENDERING_EVENT_NAME = SpanId.registerSpanId("slot_rendering");
    public static final String DATA_EVENT_NAME = SpanId.registerSpanId("slots_rendering_data_to_ui");

    public final SpanReport buildRenderingDataEvent() {
        // The data report carries only its name, with no attributes and no error, and the same
        // kind of report is used both to start and to finish that span.
        return new SpanReport(DATA_EVENT_NAME, null, null, 6, null);
    }

    public final SpanReport buildRenderingEvent(DeliveryMethod deliveryMethod, List<String> seasonalSlotPeriods, SlotVariant slotVariant, String errorDetails, Throwable error) {
        String eventName = RENDERING_EVENT_NAME;
        // Each attribute is added only when its value is present, so a finish with no arguments
        // reports just the name and any error attributes.
        Map attributes = MapsKt.createMapBuilder();
        if (slotVariant != null) {
            attributes.put("variant", slotVariant.getVariant());
        }
        if (deliveryMethod != null) {
            attributes.put("deliveryMethod", deliveryMethod.name());
        }
        if (seasonalSlotPeriods != null && (!seasonalSlotPeriods.isEmpty())) {
            // Periods are joined with "_" and no limit, so ["summer","winter"] gives
            // "summer_winter"; null or empty lists add nothing.
            attributes.put("seasonalSlotPeriods", CollectionsKt.joinToString(seasonalSlotPeriods, "_", "", "", -1, "...", null));
        }
        return new SpanReport(eventName, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(errorDetails, error), null);
    }

    public final SpanReport buildSlotBookingPathEvent(SlotBookingPath path, SlotVariant slotVariant) {
        String eventName = RENDERING_EVENT_NAME;
        Map attributes = MapsKt.createMapBuilder();
        if (slotVariant != null) {
            attributes.put("variant", slotVariant.getVariant());
        }
        // path is dereferenced unconditionally, so it must be non-null, while the variant is
        // optional.
        attributes.put("slotBookingPath", path.name());
        return new SpanReport(eventName, MapsKt.build(attributes), null, 4, null);
    }

    /**
     * Lets SlotRenderingTracker check whether the rendering span is currently being traced.
     */
    public final String getEventName() {
        return RENDERING_EVENT_NAME;
    }
}
