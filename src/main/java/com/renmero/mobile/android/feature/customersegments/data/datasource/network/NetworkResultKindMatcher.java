/*
 * Maps a result to a branch index for a switch: with i 0 it tests Success first (0), then Failure
 * (1); any i other than 0 or 1 gives -2 once obj is non-null.
 */
package com.renmero.mobile.android.feature.customersegments.data.datasource.network;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class NetworkResultKindMatcher {

    // Returns the expected branch index for obj: -1 when obj is null, -2 when nothing matches.
    public static int matchResultKind(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // The i 1 path skips the Success test and falls through to Failure, so a Success with i 1
        // gives -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof Result.Success) {
            return 0;
        }
        if (obj instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
