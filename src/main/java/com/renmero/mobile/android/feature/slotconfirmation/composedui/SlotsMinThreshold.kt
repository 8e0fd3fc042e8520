/*
 * Holds the minimum threshold text for the new and old slot, plus a flag for whether to show it.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

data class SlotsMinThreshold(
    val newSlotMinThreshold: CharSequence?,
    val oldSlotMinThreshold: CharSequence?,
    val showMinThreshold: Boolean,
)
