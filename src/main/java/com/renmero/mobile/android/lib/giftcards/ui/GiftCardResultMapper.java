package com.renmero.mobile.android.lib.giftcards.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.giftcards.domain.model.ApplyResult;

public abstract class GiftCardResultMapper {

    // Returns the given index when the value is of the type expected there, -1 for null and -2 otherwise.
    public static int map(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        // Null gives -1 for every index. For non-null values, any index other than 0 or 1 gives
        // -2.
        if (result == null) {
            return -1;
        }
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (result instanceof ApplyResult.Applied) {
            return 0;
        }
        if (result instanceof ApplyResult.NotApplied) {
            return 1;
        }
        return -2;
    }
}
