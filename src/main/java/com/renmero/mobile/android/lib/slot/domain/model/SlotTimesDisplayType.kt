package com.renmero.mobile.android.lib.slot.domain.model

/** How a carrier's slot times are shown. */
enum class SlotTimesDisplayType {
    Exact,
}
