/*
 * Returns the key of the first map entry, in the map's iteration order, whose days include
 * focusDate, or -1 when no entry does.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.feature.carriers.ui.mapper.ColumnDay
import java.time.LocalDate

class DateIndexLookup {

    fun findDateIndex(cellRefs: Map<Int, List<ColumnDay>>, focusDate: LocalDate): Int = cellRefs.entries
        .firstOrNull { (_, days) -> days.any { it.day == focusDate } }
        ?.key ?: -1
}
