/*
 * Maps a day to a slot listing and its slot ids.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The day field needs a LocalDate serializer registered as contextual.
 */
@Serializable
data class DayMappingDto(
    @Contextual
    val day: LocalDate,
    val slotListingId: String,
    val slotIds: List<String>,
)
