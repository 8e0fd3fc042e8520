package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState;

public abstract class ConfirmationStateMapper {
    // Type switch over the confirmation states starting at the given case index:
    // returns the matching case, -1 for null and -2 when no case matches.
    public static int classifyState(Object obj, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests Success and then falls through to Loading. Index 1 tests only Loading.
        // Index 2 returns -2 for any non-null obj.
        if (startIndex != 0) {
            if (startIndex != 1) {
                return -2;
            }
        } else if (obj instanceof ConfirmationState.Success) {
            return 0;
        }
        if (obj instanceof ConfirmationState.Loading) {
            return 1;
        }
        return -2;
    }
}
