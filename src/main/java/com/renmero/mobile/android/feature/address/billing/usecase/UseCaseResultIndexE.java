package com.renmero.mobile.android.feature.address.billing.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class UseCaseResultIndexE {

    // Returns the branch index of the result's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object event, int index) {
        IndexChecks.checkIndex(index, 3);
        if (event == null) {
            return -1;
        }
        // Lookup 0 returns 0 for Success or 1 for Failure. Lookup 1 returns 1 only for Failure.
        // Other lookups return -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (event instanceof Result.Success) {
            return 0;
        }
        if (event instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
