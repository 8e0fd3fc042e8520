/*
 * Describes one slot as impression data: key, slot id, availability, optional charge and slot
 * type, plus a time window and on-demand timing that both default to null.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

data class SlotImpressionData(
    val key: String,
    val slotId: String,
    val isAvailable: Boolean,
    val slotCharge: org.joda.money.Money?,
    val slotType: SlotType,
    val timeWindow: TimeWindow? = null,
    val onDemandProperties: TimeValue? = null,
)
