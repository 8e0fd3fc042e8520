package com.renmero.mobile.android.feature.slot.domain.model

import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import java.time.LocalTime

/**
 * Represents a time window in slots grid.
 */
data class TimeWindow(
    val id: String,
    val start: LocalTime,
    val end: LocalTime,
    val durationGroup: SlotPriority
)
