/*
 * Contract recording one slot-booking metric from the path taken and the chosen DeliveryMethod.
 */
package com.renmero.mobile.android.lib.slot.metrics;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath;

public interface SlotBookingEventTracker {
    void trackSlotBookingMetric(SlotBookingPath slotBookingPath, DeliveryMethod deliveryMethod);
}
