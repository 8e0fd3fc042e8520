/*
 * Codes a booked slot with the two slot kinds swapped: -1 for null, 0 for a standard slot at type
 * 0, 1 for an on-demand slot at type 0 or 1, otherwise -2.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class BookedSlotCodeMapperReversed {
    public static int mapBookedSlotCodeReversed(Object bookedSlot, int slotType) {
        IndexChecks.checkIndex(slotType, 3);
        if (bookedSlot == null) return -1;

        if (slotType != 0) {
            if (slotType != 1) return -2;
        } else if (bookedSlot instanceof BookedSlot.StandardSlot) {
            return 0;
        }
        if (bookedSlot instanceof BookedSlot.OnDemandSlot) return 1;
        return -2;
    }
}
