/*
 * Serializable pair of local times whose @Contextual fields need a runtime LocalTime serializer.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import java.time.LocalTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class TimePeriodDto(
    @Contextual val from: LocalTime,
    @Contextual val to: LocalTime,
)
