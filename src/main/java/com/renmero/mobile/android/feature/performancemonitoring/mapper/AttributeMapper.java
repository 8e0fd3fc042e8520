/*
 * Turns a TrackingEvent into a name-value pair. EventTypeMatcher picks the subtype index, then
 * each case casts the event and converts its value to a string. Returns null when the value is
 * absent or the index matches no handled case.
 */
package com.renmero.mobile.android.feature.performancemonitoring.mapper;

import app.core.si;

import com.renmero.mobile.android.lib.performancemonitoring.TrackingEvent;

import kotlin.Pair;
import kotlin.TuplesKt;
import javax.inject.Inject;

public final class AttributeMapper {
    @Inject
    public AttributeMapper() {
    }

    /**
     * true gives "success" and false gives "failure".
     */
    public final String toStatusValue(boolean z) {
        return z ? "success" : "failure";
    }

    public final Pair toAttribute(TrackingEvent trackingEvent) {
        // Starting at index 0 makes the matcher test every subtype; for example a ConsentGiven
        // event resolves to 6 and gives its name paired with "true" or "false".
        switch (EventTypeMatcher.resolveEventIndex(trackingEvent, 0)) {
            case 0:
                String searchText = ((TrackingEvent.SearchTerm) trackingEvent).getSearchText();
                // A null search text gives null instead of a pair.
                if (searchText != null) {
                    return TuplesKt.to(trackingEvent.getName(), searchText);
                }
                return null;
            case 1:
                Boolean requestStatus = ((TrackingEvent.SearchNetworkStatus) trackingEvent).getRequestStatus();
                if (requestStatus != null) {
                    // The Boolean becomes the string "true" or "false".
                    boolean booleanValue = requestStatus.booleanValue();
                    return TuplesKt.to(trackingEvent.getName(), String.valueOf(booleanValue));
                }
                return null;
            case 2:
                return TuplesKt.to(trackingEvent.getName(), ((TrackingEvent.Variant) trackingEvent).getVariant());
            case 3:
                trackingEvent.getName();
                java.util.Objects.requireNonNull(trackingEvent);
                throw null;
            case 4:
                return TuplesKt.to(trackingEvent.getName(), ((TrackingEvent.ErrorMessage) trackingEvent).getMessage());
            case 5:
                trackingEvent.getName();
                java.util.Objects.requireNonNull(trackingEvent);
                throw null;
            case 6:
                return TuplesKt.to(trackingEvent.getName(), String.valueOf(((TrackingEvent.ConsentGiven) trackingEvent).isConsentGiven()));
            case 7:
                // Unlike the consent flag, this success flag becomes "success" or "failure"
                // through toStatusValue.
                return TuplesKt.to(trackingEvent.getName(), toStatusValue(((TrackingEvent.SuccessfulConsentUpdate) trackingEvent).getSuccess()));
            // Reached for -1, a null event, and -2, an event that matches no subtype.
            default:
                si.a();
                return null;
        }
    }
}
