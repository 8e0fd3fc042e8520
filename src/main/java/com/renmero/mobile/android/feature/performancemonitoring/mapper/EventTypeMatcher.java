/*
 * Maps an object to the index of the first TrackingEvent subtype it matches, testing from the
 * given start index onward. Returns -1 for null and -2 when nothing matches. Indices 3 and 5 share
 * the tests for 4 and 6, so they are never returned.
 */
package com.renmero.mobile.android.feature.performancemonitoring.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent;

public abstract class EventTypeMatcher {
    public static int resolveEventIndex(Object obj, int i) {
        // The start index is checked against the bound 9 before the null test, so it is checked
        // even when the object is null.
        IndexChecks.checkIndex(i, 9);
        if (obj == null) {
            return -1;
        }
        // Matching starts at index i and falls through to the later event types.
        switch (i) {
            case 0:
                if (obj instanceof TrackingEvent.SearchTerm) {
                    return 0;
                }
            case 1:
                if (obj instanceof TrackingEvent.SearchNetworkStatus) {
                    return 1;
                }
            case 2:
                if (obj instanceof TrackingEvent.Variant) {
                    return 2;
                }
            case 3:
            case 4:
                if (obj instanceof TrackingEvent.ErrorMessage) {
                    return 4;
                }
            case 5:
            case 6:
                if (obj instanceof TrackingEvent.ConsentGiven) {
                    return 6;
                }
            case 7:
                if (obj instanceof TrackingEvent.SuccessfulConsentUpdate) {
                    return 7;
                }
                // No test matched from the start index onward; for example a SearchTerm checked
                // from index 2 falls through to here and gives -2.
                break;
            default:
                break;
        }
        return -2;
    }
}
