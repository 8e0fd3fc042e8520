/*
 * UI model for one range slot row: display text, button label, optional icon, booking flag, alert
 * and impression data.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.core.ui.AlertUiModel

data class RangeSlotUI(
    val title: CharSequence,
    val description: CharSequence,
    val slotId: String,
    val impression: SlotImpressionData,
    val buttonText: String,
    val icon: Int?,
    val isBooked: Boolean?,
    val alert: AlertUiModel?,
)
