package com.renmero.mobile.android.lib.slot.domain

/** The kind of slot window a customer can choose between. */
enum class SlotPriority {
    Regular,
    Medium,
    Saver,
    MultiDay,
}
