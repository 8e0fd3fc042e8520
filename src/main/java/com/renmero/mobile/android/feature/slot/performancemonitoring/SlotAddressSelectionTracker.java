/*
 * Brackets the slot address selection step. trackSelectionReset starts the slot_address_selection
 * span, and trackAddressSelection finishes it with the delivery method, its resolved variant and
 * optional error details. Both calls share one event name, so a finish is expected after a reset.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.slot.domain.PerformanceTypeResolver;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import javax.inject.Inject;

public final class SlotAddressSelectionTracker {
    public static final int MODEL_MAPPER_ID = PerformanceTypeResolver.CACHE_SIZE;
    public final Tracing monitor;
    public final PerformanceTypeResolver modelMapper;

    @Inject
    public SlotAddressSelectionTracker(Tracing tracing, PerformanceTypeResolver performanceTypeResolver) {
        this.monitor = tracing;
        this.modelMapper = performanceTypeResolver;
    }

    /**
     * Only mask bit 2 is honoured, which nulls the error details; the delivery method is always
     * passed through as given.
     */
    public static void trackAddressSelection$default(SlotAddressSelectionTracker slotAddressSelectionTracker, DeliveryMethod deliveryMethod, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        slotAddressSelectionTracker.trackAddressSelection(deliveryMethod, str);
    }

    public final void trackAddressSelection(DeliveryMethod deliveryMethod, String errorDetails) {
        SlotVariant slotVariant = this.modelMapper.resolveMonitoringType(deliveryMethod);
        // No throwable is ever attached here, so only the error details string reaches the error
        // attributes.
        this.monitor.finishSpan(SlotAddressSelectionEvents.INSTANCE.buildSelectionEvent(deliveryMethod, slotVariant, errorDetails, null));
    }

    public final void trackSelectionReset(DeliveryMethod deliveryMethod) {
        // A null delivery method skips the resolver, so the started span carries no variant
        // attribute.
        SlotVariant slotVariant = deliveryMethod != null ? this.modelMapper.resolveMonitoringType(deliveryMethod) : null;
        Tracing.startSpan$default(this.monitor, SlotAddressSelectionEvents.INSTANCE.buildVariantEvent(slotVariant), null, false, 6, null);
    }
}
