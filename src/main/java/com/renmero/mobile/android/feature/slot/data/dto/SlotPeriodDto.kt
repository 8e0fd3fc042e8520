/*
 * Serializable slot period with an id, a PeriodType and an inclusive-looking from/to date pair,
 * optionally carrying seasonal content.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SlotPeriodDto(val id: String,
                         val type: PeriodType = PeriodType.Default,
                         @Contextual
                         val fromDate: LocalDate,
                         @Contextual
                         val toDate: LocalDate,
                         val content: SeasonalSlotPeriodContentDto?)
