package com.renmero.mobile.android.feature.slot.reporter;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;

public abstract class SlotEventTypeMapper {

    /**
     * Returns the index of the first case, starting at {@code restartIndex}, that {@code obj} matches:
     * -1 for null, -2 when no case matches.
     */
    public static int typeSwitch(Object obj, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (obj == null) {
            return -1;
        }
        // Case 0 tests StandardSlot and falls into case 1, which tests OnDemandSlot. A start of 1
        // skips the first test, so a StandardSlot then gives -2.
        switch (restartIndex) {
            case 0:
                if (obj instanceof BookedSlot.StandardSlot) {
                    return 0;
                }
                // falls through
            case 1:
                return obj instanceof BookedSlot.OnDemandSlot ? 1 : -2;
            default:
                return -2;
        }
    }
}
