/*
 * An immutable bundle of hour columns, section count, per-day slot columns and an optional first
 * available slot, passed and compared as one value.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotState
import java.time.LocalDate

internal data class GridComponents(
    val times: List<SlotGridSlotHoursColumnState>,
    val sectionCount: Int,
    val pagedStandardSlots: Map<LocalDate, List<SlotGridColumnViewState>>,
    val firstAvailable: NextAvailableSlotState?
)
