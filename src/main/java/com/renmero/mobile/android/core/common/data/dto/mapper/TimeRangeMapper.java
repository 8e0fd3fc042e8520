/*
 * Builds a TimeWindow from the start and end times of a time window DTO.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import javax.inject.Inject;

public final class TimeRangeMapper {
    @Inject
    public TimeRangeMapper() {
    }

    public static final int UNSET = 0;

    public final TimeWindow toTimeRange(TimeWindowDto dto) {
        // Start and end pass through as the DTO holds them, with no ordering check.
        return new TimeWindow(dto.getStartTime(), dto.getEndTime());
    }
}
