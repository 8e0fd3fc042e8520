package com.renmero.mobile.android.feature.slot.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class SlotCardStateMapper {

    /**
     * Returns the index of the first case, starting at {@code restartIndex}, that {@code obj} matches:
     * -1 for null, -2 when no case matches.
     */
    public static int typeSwitch(Object obj, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (obj == null) {
            return -1;
        }
        // Case 0 tests Expired and falls into case 1 for Generic. A start of 1 skips Expired, so
        // an Expired error then gives -2.
        switch (restartIndex) {
            case 0:
                if (obj instanceof BookSlotError.Expired) {
                    return 0;
                }
                // falls through
            case 1:
                return obj instanceof BookSlotError.Generic ? 1 : -2;
            default:
                return -2;
        }
    }
}
