/*
 * Turns a value and an index into an int code; the index decides which Result types count.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;

public abstract class BasketChangeResultCodes {
    // Returns -1 for null, 0 for a success, 1 for a failure and -2 otherwise.
    public static int toResultCodeAlt(Object value, int index) {
        IndexChecks.checkIndex(index, 3);
        if (value == null) {
            return -1;
        }
        // Index 0 maps Success to 0 and Failure to 1; index 1 maps only Failure, to 1; any other
        // index gives -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (value instanceof Result.Success) {
            return 0;
        }
        if (value instanceof Result.Failure) {
            return 1;
        }
        return -2;
    }
}
