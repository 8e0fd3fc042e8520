/*
 * Orders time windows by start alone; compareValues ranks a null start before any other value.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow

class SlotDurationComparator : Comparator<TimeWindow> {
    override fun compare(a: TimeWindow, b: TimeWindow) = compareValues(a.start, b.start)
}
