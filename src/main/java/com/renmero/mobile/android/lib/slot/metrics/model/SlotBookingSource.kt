package com.renmero.mobile.android.lib.slot.metrics.model

/**
 * The screen a slot booking was opened from, for the slot booking metrics.
 */
enum class SlotBookingSource {
    CHECKOUT,
    BASKET,
}
