/*
 * Serializable DTO holding the set of slots for one day.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.time.LocalDate

@Serializable
internal data class StandardSlotsDto(
    @Contextual val day: LocalDate,
    val slots: Set<SlotDto>,
)
