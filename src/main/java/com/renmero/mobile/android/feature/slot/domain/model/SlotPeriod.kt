/*
 * Holds a dated period of a given type with optional seasonal content; hasContent and isSeasonal
 * are computed on each read from content and type.
 */
package com.renmero.mobile.android.feature.slot.domain.model

import com.renmero.mobile.android.feature.slot.data.dto.PeriodType
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContent
import java.time.LocalDate

data class SlotPeriod(
    val id: String,
    val type: PeriodType,
    val start: LocalDate,
    val end: LocalDate,
    val content: SeasonalSlotPeriodContent?
) {
    val hasContent get() = (content != null)
    val isSeasonal get() = (type == PeriodType.Seasonal)
}
