package com.renmero.mobile.android.lib.slot.analytics

/**
 * What made the slot selection show, as analytics reports it. The callers name only the default.
 */
class SlotTrigger private constructor() {
    companion object {
        val default: SlotTrigger = SlotTrigger()
    }
}
