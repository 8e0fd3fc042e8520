/*
 * Serializable holder of two required lists: standard slots and slot badge details.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ContinuationCarriersDto(
    public val gridSlots: List<StandardSlotsDto>,
    public val badgeDetails: List<SlotBadgeDetailsDto>,
)
