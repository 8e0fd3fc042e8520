package com.renmero.mobile.android.lib.slot.domain.model

/** The layout a carrier's slots are booked in. */
enum class SlotBookingType {
    Simple,
    Grid,
    GeoWidget,
}
