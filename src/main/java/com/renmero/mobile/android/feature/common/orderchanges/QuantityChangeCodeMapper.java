/*
 * Codes a time slot against a requested type: -1 for null, 0 for a collection slot at type 0, 1
 * for a delivery slot at type 0 or 1, otherwise -2.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeSlot;

public abstract class QuantityChangeCodeMapper {

    public static int mapQuantityChangeCode(Object timeSlot, int slotType) {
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
