/*
 * Finds the cheapest charge for each carrier id among the standard slots of an availability
 * result; multi-day and on-demand slots are not read.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import javax.inject.Inject

import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import org.joda.money.Money

class GetLowestPricesForCouriersUseCase @Inject constructor() {

    fun getLowestPrices(slots: AvailabilitySlots): Map<String, Money> {
        val lowestPrices = mutableMapOf<String, Money>()

        slots.slots.forEach { slot ->
            val carrierId = slot.carrierId ?: return@forEach
            slot.charge?.let {
                // The first charge per carrier is kept until isLessThan on a later charge returns true.
                if (!lowestPrices.containsKey(carrierId) || it.isLessThan(lowestPrices[carrierId]!!)) {
                    lowestPrices[carrierId] = it
                }
            }
        }

        return lowestPrices
    }
}
