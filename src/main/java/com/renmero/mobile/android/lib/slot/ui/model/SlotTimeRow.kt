package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import org.joda.time.LocalTime

/**
 * One time of day across the grid: one cell a day column, each a slot with its spoken label.
 */
data class SlotTimeRow(
    val startTime: LocalTime,
    val endTime: LocalTime,
    val cells: List<Pair<PricedSlot.Standard, AlternatePronunciationString>>,
)
