package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger

/**
 * Describe slot visibility and possible triggers.
 */
internal sealed interface SlotVisibility {
    /**
     * Without an explicit trigger, Visible falls back to SlotTrigger.defaultTrigger().
     */
    data class Visible(val trigger: SlotTrigger = SlotTrigger.defaultTrigger()) : SlotVisibility
    data object Hidden : SlotVisibility
}
