/*
 * Carries the slot grid, keyed by day section and then by time column, together with the slot
 * marked first available, or null. Poko supplies equals, hashCode and toString.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper

import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.TimeSlotColumnItem
import dev.drewhamilton.poko.Poko

@Poko
internal class PagedSlotsResult(
    val pagedSlots: Map<DaySection, Map<TimeSlotColumnItem, List<SlotItemUI?>>>,
    val firstAvailableSlot: SlotItemUI?
)
