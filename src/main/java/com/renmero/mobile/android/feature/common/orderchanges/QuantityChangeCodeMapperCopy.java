/*
 * Gives the same codes as QuantityChangeCodeMapper for the same time slot and type; for example, a
 * delivery slot at type 0 passes the collection check and yields 1.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeSlot;

public abstract class QuantityChangeCodeMapperCopy {
    public static int mapQuantityChangeCodeCopy(Object timeSlot, int slotType) {
        IndexChecks.checkIndex(slotType, 3);
        if (timeSlot == null) return -1;

        if (slotType != 0) {
            if (slotType != 1) return -2;
        } else if (timeSlot instanceof TimeSlot.CollectionSlot) {
            return 0;
        }
        if (timeSlot instanceof TimeSlot.DeliverySlot) return 1;
        return -2;
    }
}
