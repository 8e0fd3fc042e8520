/*
 * Maps a submit result to an int code, checking types from the case picked by the second argument
 * onward: null gives -1, Result.Success 0, Result.Failure 1, others -2.
 */
package com.renmero.mobile.android.feature.updatepayment.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class SubmitResultMapper {
    public static int toResultCode(Object result, int toResultCode) {
        IndexChecks.checkIndex(toResultCode, 3);
        if(result == null) {
            return -1;
        }
        // Each case falls through to the type checks after it.
        switch(toResultCode) {
            case 0:
                if((result instanceof Result.Success)) {
                    return 0;
                }
            // Entered with index 1, a Success is never tested and returns -2.
            case 1:
                if((result instanceof Result.Failure)) {
                    return 1;
                }
                return -2;
            // Index 2 lands here, giving -2 for any non-null result.
            default:
                return -2;
        }
    }
}
