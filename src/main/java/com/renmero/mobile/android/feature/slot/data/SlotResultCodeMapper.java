/*
 * Turns a result and an index into an int code once IndexChecks.checkIndex(index, 3) has run. Null
 * gives -1, Success at index 0 gives 0, Failure at index 0 or 1 gives 1, and anything else gives
 * -2.
 */
package com.renmero.mobile.android.feature.slot.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class SlotResultCodeMapper {
    public static int toStatusCode(Object result, int index) {
        IndexChecks.checkIndex(index, 3);
        if (result == null) return -1;
        if (index != 0) {
            if (index != 1) return -2;
        } else if (result instanceof Result.Success) return 0;
        return result instanceof Result.Failure ? 1 : -2;
    }
}
