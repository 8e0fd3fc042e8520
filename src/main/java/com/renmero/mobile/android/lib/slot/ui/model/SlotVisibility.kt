package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger

/**
 * Describe slot visibility and possible triggers.
 */
sealed interface SlotVisibility {
    /**
     * Without an explicit trigger, Visible falls back to SlotTrigger.default.
     */
    data class SlotVisibilityVisible(val trigger: SlotTrigger = SlotTrigger.default) : SlotVisibility
    data object SlotVisibilityHidden : SlotVisibility
    /** What a modal shows with when its mapper is given no visibility. */
    data object Default : SlotVisibility
}
