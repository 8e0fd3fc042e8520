package com.renmero.mobile.android.lib.slot.ui.model

/**
 * A section's heading and the titles of its day columns.
 */
data class SlotHeaderRow(val title: String, val columns: List<String>)
