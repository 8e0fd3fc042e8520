/*
 * Models a priced slot as either a standard time-window slot or an on-demand slot, each with a
 * reference, an optional charge and an optional carrier id. Reservation status comes from
 * ReferenceFactory checking the reference. Only the standard variant rejects an unreserved slot
 * that has no charge.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.reference.ReferenceFactory
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.OnDemandProperties
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.StandardSlotSubType
import org.joda.money.Money

sealed class PricedSlot(
    open val slotReference: SlotReference,
    open val charge: Money?,
    open val carrierId: String?
) {
    /**
     * Checks if this slot is unreserved.
     */
    val isUnreserved: Boolean
        get() = !ReferenceFactory.isReserved(slotReference)

    data class Standard(
        override val slotReference: SlotReference,
        override val charge: Money? = null,
        val timeWindow: TimeWindow,
        val subType: StandardSlotSubType = StandardSlotSubType.Regular,
        override val carrierId: String? = null
    ) : PricedSlot(slotReference, charge, carrierId) {

        // Derived from subType, so a copy() with another subType changes this value.
        val isSaverSlot: Boolean
            get() = subType == StandardSlotSubType.SaverSlot

        init {
            // Passes when the slot is reserved or has a charge, so an unreserved slot with a null
            // charge throws IllegalArgumentException.
            require(isUnreserved.not() || charge != null) { "Available slot should have a price." }
        }
    }

    /**
     * Has no price check, so an unreserved on-demand slot may have a null charge.
     */
    data class OnDemand(
        override val slotReference: SlotReference,
        override val charge: Money?,
        override val carrierId: String? = null,
        val onDemandProperties: OnDemandProperties
    ) : PricedSlot(slotReference, charge, carrierId)
}
