/*
 * Reads the collection time in minutes from a TimeValue; a delivery time and any value the matcher
 * leaves unmatched both return null.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import app.core.si;

import com.renmero.mobile.android.core.util.TimeValue;

public abstract class SlotTimeExtractor {
    public static final Integer extractValue(TimeValue value) {
        // A null value throws here, so matchResult never gets to return -1.
        value.getClass();
        switch (DateTimeResultMatcher.matchResult(value, 0)) {
            case 0:
                return ((TimeValue.CollectionTime) value).getCollectionTimeInMinutes();
            case 1:
                return null;
            default:
                si.a();
                return null;
        }
    }
}
