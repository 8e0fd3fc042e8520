/*
 * Holds the display values for one generic slot card: icon and title always, price, description,
 * alert and button label only when present, plus its impression data.
 */
package com.renmero.mobile.android.feature.slot.ui.model

import com.renmero.mobile.android.core.ui.AlertUiModel
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData

data class GenericSlotCardState(
    val iconUrl: String,
    val title: String,
    val price: String?,
    val description: String?,
    val alert: AlertUiModel?,
    val buttonLabel: String?,
    val impression: SlotImpressionData,
)
