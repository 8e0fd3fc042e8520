/*
 * A time window counts as stale when its start and end fall on different days, as judged by
 * DateTimeUtils.isSameDay.
 */
package com.renmero.mobile.android.core.util.time;

import com.renmero.mobile.android.core.util.DateTimeUtils;

public abstract class TimeUtils {

    public static final boolean isStale(final TimeWindow timeWindow) {
        return !DateTimeUtils.instance.isSameDay(timeWindow.getStartTimeAlias(), timeWindow.getEndTimeAlias());
    }
}
