/*
 * Holds a slot's times and type, each nullable, for kotlinx.serialization.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import com.renmero.mobile.android.core.common.domain.model.SlotType
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Each ZonedDateTime field needs a contextual serializer registered with the format.
 */
@Serializable
data class SlotDto(
    @Contextual val start: ZonedDateTime?,
    @Contextual val end: ZonedDateTime?,
    @Contextual val cutoffTime: ZonedDateTime?,
    val slotType: SlotType?,
)
