package com.renmero.mobile.android.feature.slot.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class SlotResultViewStateMapper {

    /**
     * Returns the index of the first case, starting at {@code restartIndex}, that {@code obj} matches:
     * -1 for null, -2 when no case matches.
     */
    public static int typeSwitch(Object obj, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 3);
        if (obj == null) {
            return -1;
        }
        // Success is tested only from a start of 0. From 1 only Failure can match, and every other
        // value gives -2.
        switch (restartIndex) {
            case 0:
                if (obj instanceof Result.Success) {
                    return 0;
                }
                // falls through
            case 1:
                return obj instanceof Result.Failure ? 1 : -2;
            default:
                return -2;
        }
    }
}
