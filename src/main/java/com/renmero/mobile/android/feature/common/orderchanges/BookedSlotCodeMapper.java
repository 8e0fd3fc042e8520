/*
 * Maps a booked slot and a requested slot type to a code: type 0 gives 0 for an on-demand slot,
 * and types 0 and 1 give 1 for a standard slot.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class BookedSlotCodeMapper {

    // Returns -1 for null, -2 when the value does not match the requested index
    public static int mapBookedSlotCode(Object bookedSlot, int slotType) {
        IndexChecks.checkIndex(slotType, 3);
        if (bookedSlot == null) return -1;

        // At type 0 a standard slot falls through and returns 1, not 0; type 2 gives -2 for any
        // non-null slot.
        if (slotType != 0) {
            if (slotType != 1) return -2;
        } else if (bookedSlot instanceof BookedSlot.OnDemandSlot) {
            return 0;
        }
        if (bookedSlot instanceof BookedSlot.StandardSlot) return 1;
        return -2;
    }
}
