/*
 * Serializable start and end instants used as a slot's time window.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.time.ZonedDateTime

@Serializable
data class TimeWindowDto(
    @Contextual val startTime: ZonedDateTime,
    @Contextual val endTime: ZonedDateTime,
)
