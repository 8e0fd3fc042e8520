package com.renmero.mobile.android.feature.address.book.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultIndex {

    // Returns the branch index of the result's type for the given lookup: -1 for null, -2 when nothing matches.
    public static int indexOf(Object error, int index) {
        IndexChecks.checkIndex(index, 3);
        if (error == null) {
            return -1;
        }
        // For lookup 0 a Success gives 0 and a Failure gives 1. Lookup 1 recognises only Failure.
        // Other lookups always give -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        }
        else if (error instanceof Result.Success) {
            return 0;
        }
        if (error instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
