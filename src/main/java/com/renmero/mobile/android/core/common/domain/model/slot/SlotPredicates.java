/*
 * Predicates over booked delivery slots.
 */
package com.renmero.mobile.android.core.common.domain.model.slot;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.util.time.TimeUtils;

public abstract class SlotPredicates {
    public static final boolean isHomeDeliveryUnassigned(BookedSlot bookedSlot) {
        // True only for a home-delivery OnDemandSlot whose carrier info is null. Any StandardSlot
        // returns false.
        return bookedSlot.getDeliveryMethod() == DeliveryMethod.HOME_DELIVERY &&
                (bookedSlot instanceof BookedSlot.OnDemandSlot) &&
                ((BookedSlot.OnDemandSlot) bookedSlot).getCarrierInfo() == null;
    }

    public static final boolean isExpired(BookedSlot.StandardSlot standardSlot) {
        // The decision on staleness is left entirely to TimeUtils.isStale on the slot's time
        // window.
        return TimeUtils.isStale(standardSlot.getTimeWindow());
    }
}
