/*
 * Times the path from address selection to slots. trackAddressSelection starts the
 * address_to_slots span with the delivery method and its resolved variant, and trackSeasonalSlots
 * finishes a span under the same name with seasonal periods and error details. The start call is
 * expected before the finish call.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.slot.domain.PerformanceTypeResolver;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;

import java.util.List;

public final class AddressToSlotsTracker {
    public static final int MODEL_MAPPER_ID = PerformanceTypeResolver.CACHE_SIZE;
    public final Tracing monitor;
    public final PerformanceTypeResolver modelMapper;

    public AddressToSlotsTracker(Tracing tracing, PerformanceTypeResolver performanceTypeResolver) {
        this.monitor = tracing;
        this.modelMapper = performanceTypeResolver;
    }

    /**
     * Fills omitted arguments with null by mask bit: 1 for the list, 2 for the error details, 4
     * for the throwable. A mask of 6 keeps the list and nulls the other two.
     */
    public static void trackSeasonalSlots$default(AddressToSlotsTracker addressToSlotsTracker, List list, String str, Throwable th, int i, Object obj) {
        if ((i & 1) != 0) {
            list = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            th = null;
        }
        addressToSlotsTracker.trackSeasonalSlots(list, str, th);
    }

    public final void trackAddressSelection(DeliveryMethod deliveryMethod) {
        // The variant is resolved here rather than passed in, so the report's variant always
        // follows the resolver's mapping for this delivery method.
        SlotVariant slotVariant = this.modelMapper.resolveMonitoringType(deliveryMethod);
        Tracing tracing = this.monitor;
        AddressToSlotsEvents events = AddressToSlotsEvents.INSTANCE;
        Tracing.startSpan$default(tracing, events.buildDeliveryMethodEvent(deliveryMethod, slotVariant.getVariant()), null, false, 6, null);
    }

    public final void trackSeasonalSlots(List<String> seasonalSlotPeriods, String errorDetails, Throwable th) {
        // A null or empty period list still finishes the span, only without the
        // seasonalSlotPeriods attribute.
        this.monitor.finishSpan(AddressToSlotsEvents.INSTANCE.buildSeasonalSlotsEvent(seasonalSlotPeriods, errorDetails, th));
    }
}
