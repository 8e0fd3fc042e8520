/*
 * Maps a result object and an index, which is first passed to IndexChecks.checkIndex with bound 3,
 * to an integer code. A null object gives -1. At index 0 a Result.Success gives 0. At index 0 or 1
 * a Result.Failure gives 1. Everything else, including every call with index 2, gives -2.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultCodeResolver {

    /**
     * resolveResultCode(failure, 1) returns 1, while resolveResultCode(success, 1) returns -2,
     * because success is tested only at index 0.
     */
    public static int resolveResultCode(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        return obj instanceof Result.Failure ? 1 : -2;
    }
}
