/*
 * Builds the start and finish reports for the "address_to_slots" span. The start report records
 * the delivery method and variant; the finish report records seasonal slot periods and any error.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class AddressToSlotsEvents {
    public static final AddressToSlotsEvents INSTANCE = new AddressToSlotsEvents();
    /**
     * Registered once when the class initialises, and both builders use this same name.
     */
    public static final String EVENT_NAME = SpanId.registerSpanId("address_to_slots");

    public final SpanReport buildDeliveryMethodEvent(DeliveryMethod deliveryMethod, String variant) {
        // deliveryMethod must be non-null because its enum name is read; no error attributes are
        // passed.
        return new SpanReport(EVENT_NAME, MapsKt.mapOf(TuplesKt.to("deliveryMethod", deliveryMethod.name()), TuplesKt.to("variant", variant)), null, 4, null);
    }

    public final SpanReport buildSeasonalSlotsEvent(List<String> seasonalSlotPeriods, String errorDetails, Throwable error) {
        String eventName = EVENT_NAME;
        Map attributes = MapsKt.createMapBuilder();
        // A null or empty list adds no attribute. Otherwise the periods are joined with "_" and no
        // limit, so ["a","b"] becomes "a_b".
        if (seasonalSlotPeriods != null && (!seasonalSlotPeriods.isEmpty())) {
            attributes.put("seasonalSlotPeriods", CollectionsKt.joinToString(seasonalSlotPeriods, "_", "", "", -1, "...", null));
        }
        return new SpanReport(eventName, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(errorDetails, error), null);
    }
}
