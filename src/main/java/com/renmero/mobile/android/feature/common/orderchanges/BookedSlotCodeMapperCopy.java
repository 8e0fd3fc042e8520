/*
 * Codes a booked slot against a requested type in the same way as BookedSlotCodeMapper: -1 for
 * null, 0 for an on-demand slot at type 0, 1 for a standard slot at type 0 or 1, otherwise -2.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class BookedSlotCodeMapperCopy {
    public static int mapBookedSlotCodeCopy(Object bookedSlot, int slotType) {
        IndexChecks.checkIndex(slotType, 3);
        if (bookedSlot == null) return -1;

        if (slotType != 0) {
            if (slotType != 1) return -2;
        } else if (bookedSlot instanceof BookedSlot.OnDemandSlot) {
            return 0;
        }
        if (bookedSlot instanceof BookedSlot.StandardSlot) return 1;
        return -2;
    }
}
