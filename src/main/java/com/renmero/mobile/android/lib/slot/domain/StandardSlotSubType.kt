package com.renmero.mobile.android.lib.slot.domain

/** The subtype of a standard slot. */
enum class StandardSlotSubType {
    Regular,
    SaverSlot,
}
