/*
 * Times slot booking with one pending span. trackSlotBookingEvent starts the slot_booking span and
 * stores its delivery method, and trackSlotBookingEnd finishes that span and clears the stored
 * method.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.slot.domain.PerformanceTypeResolver;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingTracker;

public final class SlotPerformanceListener implements SlotBookingTracker {
    public final Tracing monitor;
    public final PerformanceTypeResolver modelMapper;
    /**
     * Non-null only between a start and its end, so it doubles as the flag that a booking span is
     * open.
     */
    public DeliveryMethod pendingDeliveryMethod;

    public SlotPerformanceListener(Tracing tracing, PerformanceTypeResolver performanceTypeResolver) {
        this.monitor = tracing;
        this.modelMapper = performanceTypeResolver;
    }

    @Override // com.renmero.mobile.android.lib.slot.metrics.SlotBookingTracker
    public void trackSlotBookingEnd(String errorDetails, Throwable error) {
        DeliveryMethod deliveryMethod = this.pendingDeliveryMethod;
        // An end without a preceding start, or a second end, does nothing.
        if (deliveryMethod == null) {
            return;
        }
        // The variant is resolved again from the stored method rather than kept from the start.
        SlotVariant slotVariant = this.modelMapper.resolveMonitoringType(deliveryMethod);
        this.monitor.finishSpan(SlotBookingEvents.INSTANCE.buildBookingEvent(slotVariant, errorDetails, error));
        this.pendingDeliveryMethod = null;
    }

    @Override // com.renmero.mobile.android.lib.slot.metrics.SlotBookingTracker
    public void trackSlotBookingEvent(DeliveryMethod deliveryMethod) {
        SlotVariant slotVariant = this.modelMapper.resolveMonitoringType(deliveryMethod);
        Tracing.startSpan$default(this.monitor, SlotBookingEvents.INSTANCE.buildBookingStartedEvent(deliveryMethod, slotVariant), null, false, 6, null);
        // Set after the span starts. A second start before an end overwrites the stored method,
        // and a single later end then finishes only once.
        this.pendingDeliveryMethod = deliveryMethod;
    }
}
