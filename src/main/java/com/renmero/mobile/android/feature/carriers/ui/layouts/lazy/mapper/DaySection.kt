package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper

/** A page of the slot grid, keyed by its index (page 0 is the first). */
internal typealias DaySection = Int

/** The time id of a slot, shared by the slot and its time column. */
internal typealias TimeSlotId = String
