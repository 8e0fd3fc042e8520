/*
 * Fans one slot booking metric call out to two trackers, opening the slot rendering span and the
 * slot address selection span together.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker;
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath;
import javax.inject.Inject;

public final class SlotMetricsDispatcher implements SlotBookingEventTracker {
    public static final int MONITORING_FLAGS = SlotAddressSelectionTracker.MODEL_MAPPER_ID | SlotRenderingTracker.ENABLED_FLAG;
    public final SlotAddressSelectionTracker addressTracker;
    public final SlotRenderingTracker renderingTracker;

    @Inject
    public SlotMetricsDispatcher(SlotRenderingTracker slotRenderingTracker, SlotAddressSelectionTracker slotAddressSelectionTracker) {
        this.renderingTracker = slotRenderingTracker;
        this.addressTracker = slotAddressSelectionTracker;
    }

    @Override // com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
    public void trackSlotBookingMetric(SlotBookingPath slotBookingPath, DeliveryMethod deliveryMethod) {
        // The rendering span starts before the address-selection span. slotBookingPath must be
        // non-null because its name is read, while both trackers accept a null delivery method.
        this.renderingTracker.recordMetricStart(slotBookingPath, deliveryMethod);
        this.addressTracker.trackSelectionReset(deliveryMethod);
    }
}
