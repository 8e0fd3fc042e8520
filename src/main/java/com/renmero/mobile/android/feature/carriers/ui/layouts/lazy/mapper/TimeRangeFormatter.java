/*
 * formatTimeRange reduces a window's two date-times to clock times and hands them to formatTimes.
 * Callers that already hold LocalTime values can call formatTimes directly. The result is a
 * compact start-end string.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.util.DateFormatter;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats a time range from start time to end time from a TimeWindowDto.
 * Combines two times into a "start-end" string, each time formatted as "HHmmss".
 */
public final class TimeRangeFormatter {
    /**
     * Dates are dropped, so a window ending after midnight yields an end part smaller than its
     * start part.
     */
    public final String formatTimeRange(TimeWindowDto timeWindow) {
        Intrinsics.checkNotNullParameter(timeWindow, "timeWindow");
        LocalTime localTime = timeWindow.getStartTime().toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime, "toLocalTime(...)");
        LocalTime localTime2 = timeWindow.getEndTime().toLocalTime();
        Intrinsics.checkNotNullExpressionValue(localTime2, "toLocalTime(...)");
        return formatTimes(localTime, localTime2);
    }

    /**
     * With pattern HHmmss, each side is six digits with no separators. For example, 09:00 to 10:30
     * gives 090000-103000.
     */
    public final String formatTimes(LocalTime startTime, LocalTime endTime) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        return DateFormatter.formatTime$default(DateFormatter.INSTANCE, startTime, "HHmmss", null, 4, null) + '-' + DateFormatter.formatTime$default(DateFormatter.INSTANCE, endTime, "HHmmss", null, 4, null);
    }

    public static final int DEFAULT_INDEX = 0;
}
