package com.renmero.mobile.android.lib.slot.domain

/**
 * Which slots a booking screen lists: delivery or collection slots, or the standard or extended
 * sets of slot types.
 */
enum class SlotDestination {
    Delivery,
    Collection,
    Standard,
    Extended,
}
