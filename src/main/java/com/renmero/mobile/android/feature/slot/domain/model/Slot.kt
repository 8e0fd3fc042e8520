package com.renmero.mobile.android.feature.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow
import org.joda.money.Money

/**
 * Describes a single slot.
 *
 * - Standard - slot with a time window.
 * - OnDemand - slot with on-demand properties.
 *
 * @property slotId Slot id.
 * @property charge Charge for the slot drop off.
 * @property attributes Set of attributes of this slot.
 * @property carrierId Carrier that owns this slot.
 * @property badge Name of the badge, if any, to be displayed for this slot.
 */
sealed class Slot(
    open val slotId: String,
    open val charge: Money?,
    open val attributes: Set<SlotAttribute>,
    open val carrierId: String?,
    open val badge: SlotBadgeName?
) {

    /**
     * Standard slot.
     *
     * @property slotId Slot id.
     * @property charge Charge for the drop off
     * @property attributes Set of attributes of this slot.
     * @property carrierId Carrier that offers this slot.
     * @property timeWindow Time window of a slot.
     * @property timeId Time id.
     * @property orderId Order id.
     * @property badge Name of the badge, if any, to be displayed for this slot.
     */
    data class Standard(
        override val slotId: String,
        override val charge: Money?,
        override val attributes: Set<SlotAttribute>,
        override val carrierId: String?,
        val timeWindow: TimeWindow,
        val timeId: String,
        val orderId: String?,
        override val badge: SlotBadgeName?
    ) : Slot(slotId, charge, attributes, carrierId, badge) {
        companion object {
            // Java callers cannot reach a constructor that takes the value class; they pass the badge as its String.
            @JvmStatic
            fun of(slotId: String, charge: Money?, attributes: Set<SlotAttribute>, carrierId: String?, timeWindow: TimeWindow, timeId: String, orderId: String?, badge: String?) =
                Standard(slotId, charge, attributes, carrierId, timeWindow, timeId, orderId, badge?.let(::SlotBadgeName))
        }
    }

    /**
     * On-demand slot.
     *
     * @property slotId Slot id.
     * @property charge Charge for the drop off
     * @property attributes Set of attributes of this slot.
     * @property carrierId Carrier that offers this slot.
     * @property onDemandProperties On-demand properties of this slot.
     * @property badge Name of the badge, if any, to be displayed for this slot.
     */
    data class OnDemand(
        override val slotId: String,
        override val charge: Money?,
        override val attributes: Set<SlotAttribute>,
        override val carrierId: String?,
        val onDemandProperties: TimeValue,
        override val badge: SlotBadgeName?
    ) : Slot(slotId, charge, attributes, carrierId, badge) {
        companion object {
            // As Standard.of: the badge as its String, for Java callers.
            @JvmStatic
            fun of(slotId: String, charge: Money?, attributes: Set<SlotAttribute>, carrierId: String?, onDemandProperties: TimeValue, badge: String?) =
                OnDemand(slotId, charge, attributes, carrierId, onDemandProperties, badge?.let(::SlotBadgeName))
        }
    }
}
