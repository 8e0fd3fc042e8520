package com.renmero.mobile.android.feature.address.billing.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class UseCaseResultIndex {

    // Returns the branch index of the result's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object event, int index) {
        IndexChecks.checkIndex(index, 3);
        if (event == null) {
            return -1;
        }
        // Lookup 0 checks Failure before Success. Lookup 1 checks only Success. Any other lookup
        // yields -2 for a non-null result.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (event instanceof Result.Failure) {
            return 0;
        }
        if (event instanceof Result.Success) {
            return 1;
        }
        return -2;
    }
}
