package com.renmero.mobile.android.lib.slot.ui.model

/**
 * The standard slot grid: its sections (a header row of day columns over time rows) and an
 * optional footer line.
 */
data class SlotDayGrid(
    val days: List<Section>,
    val footerText: String? = null,
) {
    data class Section(val header: SlotHeaderRow, val rows: List<SlotTimeRow>)
}
