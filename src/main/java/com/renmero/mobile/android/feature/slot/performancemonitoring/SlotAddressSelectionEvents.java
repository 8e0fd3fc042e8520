/*
 * Builds reports for the "slot_address_selection" span: a start report carrying only an optional
 * variant, and a finish report carrying the delivery method, the variant and error attributes.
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

public final class SlotAddressSelectionEvents {
    public static final SlotAddressSelectionEvents INSTANCE = new SlotAddressSelectionEvents();
    public static final String EVENT_NAME = SpanId.registerSpanId("slot_address_selection");

    public final SpanReport buildSelectionEvent(DeliveryMethod deliveryMethod, SlotVariant slotVariant, String errorDetails, Throwable error) {
        // Both deliveryMethod and slotVariant are dereferenced, so neither may be null here,
        // unlike in buildVariantEvent.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("deliveryMethod", deliveryMethod.name()), TuplesKt.to("variant", slotVariant.getVariant())), ErrorAttributes.INSTANCE.buildErrorAttributes(errorDetails, error), null);
    }

    public final SpanReport buildVariantEvent(SlotVariant slotVariant) {
        String eventName = EVENT_NAME;
        Map attributes = MapsKt.createMapBuilder();
        // A null variant yields a report with an empty attribute map.
        if (slotVariant != null) {
            attributes.put("variant", slotVariant.getVariant());
        }
        return new SpanReport(eventName, MapsKt.build(attributes), null, 4, null);
    }
}
