/*
 * Classifies a time value into an integer code for a given mode.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.util.TimeValue;

public abstract class ResultTypeResolver {

    // -1 for null, 0 for a range time, 1 for a single time, -2 for anything else.
    public static int resolveType(Object value, int mode) {
        IndexChecks.checkIndex(mode, 3);
        if (value == null) {
            return -1;
        }
        // Modes other than 0 and 1 give -2 for any non-null value.
        if (mode != 0) {
            if (mode != 1) {
                return -2;
            }
        } else if (value instanceof TimeValue.CollectionTime) {
            return 0;
        }
        // Mode 0 also reaches this test when the value is not a CollectionTime, so a DeliveryTime
        // yields 1 in both modes.
        if (value instanceof TimeValue.DeliveryTime) {
            return 1;
        }
        return -2;
    }
}
