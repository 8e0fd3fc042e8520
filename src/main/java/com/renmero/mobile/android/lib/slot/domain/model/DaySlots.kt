package com.renmero.mobile.android.lib.slot.domain.model

/**
 * The slot lists of [AvailabilitySlots]: standard day slots and multi-day slots are priced standard
 * slots (a time window), the 24h (on-demand) slots are on-demand priced slots.
 */
typealias DaySlots = PricedSlot.Standard

typealias MultiDaySlots = PricedSlot.Standard

typealias Day24hSlots = PricedSlot.OnDemand
