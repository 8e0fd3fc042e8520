/*
 * Describes a carrier by id, name and icon, plus how its slots are displayed and booked.
 */
package com.renmero.mobile.android.lib.slot.domain.model

data class CarrierInfo(
    val carrierId: String,
    val name: String,
    val iconUrl: String,
    val iconDescription: String,
    val slotTimesDisplayType: SlotTimesDisplayType,
    val slotBookingType: SlotBookingType
)
