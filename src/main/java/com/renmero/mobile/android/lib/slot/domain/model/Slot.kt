package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import org.joda.money.Money

/**
 * A slot of a carrier, as the slot screens, mappers and reporters share it: a standard slot with a
 * time window, or an on-demand slot with its on-demand properties.
 */
sealed class Slot {
    abstract val slotId: String
    abstract val charge: Money?
    abstract val carrierId: String?
    abstract val attributes: Set<SlotAttribute>

    data class StandardSlot(
        override val slotId: String,
        override val charge: Money?,
        val timeWindow: TimeWindow,
        override val carrierId: String?,
        override val attributes: Set<SlotAttribute>,
        val durationGroup: SlotPriority? = null,
    ) : Slot()

    data class OnDemandSlot(
        override val slotId: String,
        override val charge: Money?,
        override val carrierId: String?,
        val onDemandProperties: TimeValue,
        override val attributes: Set<SlotAttribute>,
    ) : Slot()
}
