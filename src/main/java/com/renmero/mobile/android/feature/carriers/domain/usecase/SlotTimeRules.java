/*
 * Static predicates that compare a time window's start with time-of-day bounds. isWithinTimeWindow
 * combines the other two into a half-open range.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow;

import java.time.LocalTime;

public abstract class SlotTimeRules {
    /**
     * Only the window start is compared, not its end, and the test is inclusive: a start equal to
     * the bound returns true.
     */
    public static final boolean endsAtOrAfter(TimeWindow timeWindow, LocalTime minEligibility) {
        return timeWindow.getStart().compareTo(minEligibility) >= 0;
    }

    public static final boolean isWithinTimeWindow(TimeWindow timeWindow, LocalTime defaultBoundary, LocalTime maxEligibility) {
        // True when defaultBoundary <= start < maxEligibility. With bounds 08:00 and 12:00, starts
        // of 08:00 and 11:59 pass, but 12:00 does not.
        return !startsBefore(timeWindow, defaultBoundary) && !endsAtOrAfter(timeWindow, maxEligibility);
    }

    public static final boolean startsBefore(TimeWindow timeWindow, LocalTime defaultBoundary) {
        return timeWindow.getStart().compareTo(defaultBoundary) < 0;
    }
}
