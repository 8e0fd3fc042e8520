/*
 * Maps a result to an int code, testing types from the case chosen by the second argument onward:
 * null returns -1, Result.Success 0, Result.Failure 1, anything else -2.
 */
package com.renmero.mobile.android.feature.updatepayment.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class CardResultMapper {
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
            // Starting at index 1 skips the Success test, so a Success then yields -2.
            case 1:
                if((result instanceof Result.Failure)) {
                    return 1;
                }
                return -2;
            // Any non-null result with index 2 ends here with -2.
            default:
                return -2;
        }
    }
}
