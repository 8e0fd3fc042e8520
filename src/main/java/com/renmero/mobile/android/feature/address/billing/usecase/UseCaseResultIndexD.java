package com.renmero.mobile.android.feature.address.billing.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class UseCaseResultIndexD {

    // Returns the branch index of the result's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object event, int index) {
        IndexChecks.checkIndex(index, 3);
        if (event == null) {
            return -1;
        }
        // Lookup 0 checks Success first and falls back to Failure. Lookup 1 checks only Failure.
        // Any other lookup returns -2.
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
