/*
 * Builds the next-available-slot tooltip and content description from a selected slot. The hours
 * label is resolved through the column items and the day through DateFormatter.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.DateFormatter
import com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotState
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.TimeSlotColumnItem
import java.util.Locale

class SlotSummaryMapper(private val resources: Resources) {
    fun createSlotSummary(
        items: List<TimeSlotColumnItem>,
        slot: SlotItemUI,
    ): NextAvailableSlotState {
        // Matches the column whose id equals the slot's hours text; with no match the hours become
        // an empty string and both strings are still built.
        val hours = items.find { it.id == slot.slotHoursText }?.slotHours ?: ""
        val date = DateFormatter.INSTANCE.formatDateTime(slot.day, resources.getString(ResourceIds.nd_nearest_slot_date_distance), Locale.getDefault())
        val tooltip = resources.getString(ResourceIds.nd_nearest_slot_tooltip, hours)
        // The date appears only in the content description, joined to the hours by a space.
        val accessibility = resources.getString(
            ResourceIds.nd_nearest_slot_button_contentdesc,
            "$date ${hours}",
        )
        return NextAvailableSlotState(
            toolTipText = tooltip,
            accessibility = accessibility,
        )
    }
}
