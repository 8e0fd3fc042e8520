/*
 * Maps a failure to ValidationFailure 0 or ModelException 1, testing from the start index onward.
 * A null value gives -1, and anything else gives -2.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ValidationFailure;

public abstract class OrderCheckoutFailureIndex {
    public static int failureIndex(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Checks the types in order, starting from index i.
        switch (i) {
            // Through fall-through, a start of 1 skips the ValidationFailure test. An object
            // matching both types therefore yields 1 there instead of 0.
            case 0:
                if (obj instanceof ValidationFailure) {
                    return 0;
                }
            case 1:
                if (obj instanceof ModelException) {
                    return 1;
                }
        }
        return -2;
    }
}
