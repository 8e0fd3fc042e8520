/*
 * Holds day, multi-day and on-demand slot lists, plus an optional footer, a change flag and
 * carrier details.
 */
package com.renmero.mobile.android.lib.slot.domain.model

data class AvailabilitySlots(
    val slots: List<DaySlots>,
    val multiDaySlots: List<MultiDaySlots>,
    val onDemandSlots: List<Day24hSlots>,
    val footerMessage: String? = null,
    val checkoutGroupsChanged: Boolean? = null,
    val carrierDetails: List<CarrierInfo> = emptyList()
) {
    /**
     * True when any one of the three slot lists has entries.
     */
    fun hasAnySlots() = slots.isNotEmpty() || onDemandSlots.isNotEmpty() || multiDaySlots.isNotEmpty()
}
