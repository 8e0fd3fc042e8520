/*
 * Checks whether the days stored under one index of a map of week columns overlap any slot period
 * of a given type. It looks up that index's day list, then compares each day's date with the start
 * and end of every period whose type matches.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model;

import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay;
import com.renmero.mobile.android.feature.slot.data.dto.PeriodType;
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public abstract class SlotAvailabilityChecker {

    /**
     * Returns whether any day stored under the given index falls within a period
     * of the given type (both ends inclusive).
     */
    public static final boolean hasPeriodInWeek(Map<Integer, ? extends List<ColumnDay>> map, int index, PeriodType periodType, List<? extends SlotPeriod> periods) {
        List<ColumnDay> daysInWeek = map.get(Integer.valueOf(index));
        // An index with no entry in the map counts as having no matching day, so the method
        // returns false instead of failing.
        if (daysInWeek == null) {
            return false;
        }
        for (ColumnDay day : daysInWeek) {
            for (SlotPeriod period : periods) {
                if (period.getType() == periodType) {
                    LocalDate dateFrom = period.getStart();
                    LocalDate dateTo = period.getEnd();
                    LocalDate date = day.getDay();
                    // Both bounds are inclusive. For a period from the 1st to the 7th, days on the
                    // 1st and the 7th match but the 8th does not. The first match returns at once.
                    if (date.compareTo(dateFrom) >= 0 && date.compareTo(dateTo) <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
