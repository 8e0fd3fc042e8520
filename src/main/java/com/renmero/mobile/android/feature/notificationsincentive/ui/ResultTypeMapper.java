/*
 * Maps a result object and a position index to a small code: -1 for null, 0 for a Success at index
 * 0, 1 for a Failure at index 0 or 1, and -2 otherwise.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class ResultTypeMapper {
    public static int classifyResult(Object resultType, int index) {
        // IndexChecks.checkIndex runs before the null test. For example, (Success, 1) falls
        // through to -2, and (Failure, 0) gives 1.
        IndexChecks.checkIndex(index, 3);
        if (resultType == null) {
            index = -1;
        } else if (index == 0 && (resultType instanceof Result.Success)) {
            index = 0;
        } else if (index != 0 && index != 1) {
            index = -2;
        } else if (!(resultType instanceof Result.Failure)) {
            index = -2;
        } else {
            index = 1;
        }

        return index;
    }
}
