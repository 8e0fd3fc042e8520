/*
 * Maps an object and a slot index to a status code: null gives -1, a Result.Success in slot 0
 * gives 0, and a Result.Failure in slot 0 or 1 gives 1.
 */
package com.renmero.mobile.android.feature.rokt.api.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultStatusMapper {
    public static int mapStatus(Object obj, int index) {
        IndexChecks.checkIndex(index, 3);
        if (obj == null) {
            return -1;
        }
        // Every other case gives -2, for example a Success in slot 1 or any index other than 0 and
        // 1.
        if (index != 0) {
            if (index != 1) {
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
