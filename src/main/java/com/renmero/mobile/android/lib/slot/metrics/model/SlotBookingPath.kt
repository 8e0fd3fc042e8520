package com.renmero.mobile.android.lib.slot.metrics.model

/**
 * The path a slot booking was started from, reported by name on the slot rendering span. The
 * callers name only the checkout path.
 */
enum class SlotBookingPath {
    CHECKOUT,
}
