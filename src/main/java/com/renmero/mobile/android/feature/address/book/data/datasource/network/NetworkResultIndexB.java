package com.renmero.mobile.android.feature.address.book.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultIndexB {

    // Returns the branch index of the result's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object value, int index) {
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        }
        // Lookup 0 maps Success to 0 and Failure to 1. Lookup 1 matches only Failure. Other
        // non-null lookups return -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (value instanceof Result.Success) {
            return 0;
        }
        if (value instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
