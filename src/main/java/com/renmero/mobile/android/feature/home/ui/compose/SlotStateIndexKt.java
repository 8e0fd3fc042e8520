package com.renmero.mobile.android.feature.home.ui.compose;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus;

public abstract class SlotStateIndexKt {
    // Cases fall through: an index also matches the states listed after it.
    public static int indexOfSlotState(Object status, int i) {
        IndexChecks.checkIndex(i, 4);
        if (status == null) {
            return -1;
        }
        // Traced: a BookASlot with i=1 falls through case 1 and returns 2, while a NextAvailable
        // with i=1 skips case 0 and returns -2.
        switch (i) {
            case 0:
                if (status instanceof BookingStatus.NextAvailable) {
                    return 0;
                }
            case 1:
                if (status instanceof BookingStatus.Booked) {
                    return 1;
                }
            case 2:
                if (status instanceof BookingStatus.BookASlot) {
                    return 2;
                }
                return -2;
            default:
                return -2;
        }
    }
}
