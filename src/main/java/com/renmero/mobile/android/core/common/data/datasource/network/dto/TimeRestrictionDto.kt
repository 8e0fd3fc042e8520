/*
 * Serializable time window with two LocalTime bounds marked @Contextual, so the Json instance used
 * must register a LocalTime serializer.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import java.time.LocalTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TimeRestrictionDto(
    @Contextual val deliverableFrom: LocalTime,
    @Contextual val deliverableTo: LocalTime,
)
