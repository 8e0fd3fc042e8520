package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration

/**
 * State of the slot selection.
 *
 * @property slotConfiguration slot configuration data
 * @property showDeliveryMethodSelector whether the delivery method selector should be shown
 */
internal sealed interface CarriersState {
    val slotConfiguration: SlotConfiguration
    val showDeliveryMethodSelector: Boolean

    /**
     * This is the only variant, so its properties can be read through the interface without
     * matching on the type.
     */
    data class Carriers(
        override val slotConfiguration: SlotConfiguration,
        override val showDeliveryMethodSelector: Boolean
    ) : CarriersState
}
