package com.renmero.mobile.android.core.analytics.events.ordercheckout;


public abstract class IndexChecks {
    /**
     * Returns index when 0 <= index < length; otherwise throws IndexOutOfBoundsException.
     */
    public static int checkIndex(int index, int length) {
        if (index >= 0 && index < length) {
            return index;
        }
        // Reports the out-of-range index.
        throw new IndexOutOfBoundsException("Index " + index + " out of bounds for length " + length);
    }
}
