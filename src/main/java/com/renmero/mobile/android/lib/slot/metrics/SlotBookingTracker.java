/*
 * Contract to report the end of slot booking, with an optional message and error, and to record
 * booking events by DeliveryMethod.
 */
package com.renmero.mobile.android.lib.slot.metrics;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;


public interface SlotBookingTracker {
    /**
     * Fills defaults: mask bit 1 nulls message and bit 2 nulls error, so mask 3 calls
     * trackSlotBookingEnd(null, null). A non-null marker throws UnsupportedOperationException.
     */
    static void trackSlotBookingEnd$default(SlotBookingTracker tracker, String message, Throwable error, int mask, Object marker) {
        if (marker == null) {
            tracker.trackSlotBookingEnd((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : error);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackSlotBookingEnd");
    }

    void trackSlotBookingEnd(String message, Throwable error);

    void trackSlotBookingEvent(DeliveryMethod deliveryMethod);
}
