package com.renmero.mobile.android.core.analytics.events.ordercheckout;

import kotlin.collections.g0;

public abstract class IndexChecks {
    /**
     * Returns index when 0 <= index < length; otherwise returns 0 once the report call comes back.
     */
    public static int checkIndex(int index, int length) {
        if (index >= 0 && index < length) {
            return index;
        }
        // Reports the out-of-range index.
        g0.a("Index ", index, " out of bounds for length ", length);
        return 0;
    }
}
