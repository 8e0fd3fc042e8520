package com.renmero.mobile.android.feature.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import org.joda.money.Money

/** Describes slot selection state. */
sealed class SelectionState {

    /**
    * Carriers layout.
    *
    * @property carriers Available carriers with their slots.
    * @property priceRange Prices of slot drop off fees among carriers.
    */
    data class Carrier(val carriers: Map<CarrierInfo, SlotLayout>, val priceRange: Map<String, Pair<Money, Money>>) : SelectionState()

    /**
     * Delivery method layout.
     *
     * @property carriers List of delivery methods to choose from.
     * @property initialData Initial grid data.
     */
    data class DeliveryMethod(val carriers: List<CarrierInfo>, val initialData: SlotLayout.Grid) : SelectionState()
}
