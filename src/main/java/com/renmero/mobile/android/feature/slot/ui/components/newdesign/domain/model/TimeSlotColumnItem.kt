/*
 * An immutable value pairing an id with optional slot hours and day section.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model

public data class TimeSlotColumnItem(
    val slotHours: CharSequence?,
    val daySection: String?,
    val id: String,
)
