package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class CarrierDto(
    val carrierDetails: List<CarrierDetailsDto>,
    val gridSlots: List<StandardSlotsDto>,
    val featuredSlots: List<SlotDto>,
    val slotPeriods: List<SlotPeriodDto>,
    val timeWindows: List<TimePeriodDto>,
    val daysMapping: List<DayMappingDto>,
    val badgeDetails: List<SlotBadgeDetailsDto>,
) {

    val firstCarrierDetail: CarrierDetailsDto? get() = carrierDetails.firstOrNull()

    /**
     * Collects featured slot prices first, then grid slot prices, dropping nulls and duplicates.
     * Returns the lowest and highest, both equal when one price exists, and null when
     * none.
     */
    fun getCurrencyAmountPair(): Pair<Money, Money>? {
        val sortedPrices =
            (featuredSlots.map { it.deliveryPrice } + gridSlots.map { it.slots }.flatMap { it.map { slot -> slot.deliveryPrice } })
                .filterNotNull()
                .distinct()
                .sorted()
        return if (sortedPrices.isEmpty()) null else sortedPrices.first() to sortedPrices.last()
    }

    /**
     * Grid slots are checked first; featured slots only when no grid slot is available.
     */
    fun hasAnyAvailableSlot(): Boolean =
        gridSlots.any { standardSlots -> standardSlots.slots.any(SlotDto::hasAvailableAttributes) } ||
            featuredSlots.any(SlotDto::hasAvailableAttributes)
}
