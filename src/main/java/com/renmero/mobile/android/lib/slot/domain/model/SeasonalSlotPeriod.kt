package com.renmero.mobile.android.lib.slot.domain.model

import java.time.LocalDate

/**
 * A seasonal slot period as the slot screens show it: its id, the dates it runs from and to, and
 * its card content (null when the period has none).
 */
data class SeasonalSlotPeriod(
    val seasonalSlotPeriodId: String,
    val start: LocalDate,
    val end: LocalDate,
    val content: SeasonalSlotPeriodContent?,
)
