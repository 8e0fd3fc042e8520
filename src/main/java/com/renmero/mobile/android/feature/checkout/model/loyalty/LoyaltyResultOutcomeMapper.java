/*
 * Maps a result and an index to an int. It returns -1 on null, 0 for a Success at index 0, 1 for a
 * Failure at index 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class LoyaltyResultOutcomeMapper {
    public static int resultCode(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        if (result == null) {
            return -1;
        } else {
            switch(index) {
                case 0:
                    // Example: a Success at index 1 returns -2, while a Failure at index 0 falls
                    // through and returns 1.
                    if (result instanceof Result.Success) {
                        return 0;
                    }
                    // falls through to the failure check
                case 1:
                    return result instanceof Result.Failure ? 1 : -2;
                default:
                    return -2;
            }
        }
    }
}
