/*
 * Classifies a TimeValue into an int code by subtype; DeliveryTypeMapper calls it with index 0.
 */
package com.renmero.mobile.android.core.util;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class ResultMapper {
    public static final int classifyResult(Object obj, int i) {
        IndexChecks.checkIndex(i, 3);
        if (obj == null) {
            return -1;
        }
        // Index 0 tests CollectionTime (0) and then DeliveryTime (1); index 1 tests DeliveryTime
        // only; any other index returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (obj instanceof TimeValue.CollectionTime) {
            return 0;
        }
        if (obj instanceof TimeValue.DeliveryTime) {
            return 1;
        }
        return -2;
    }
}
