/*
 * Serializable timing data for an on-demand slot: minute durations for delivery and optional
 * collection, plus an approximate start and end time.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class OnDemandDetailedPropertiesDto(val deliveryTimeInMinutes: Int,
                                         val collectionTimeInMinutes: Int?,
                                         @Contextual
                                         val approximatedStartTime: ZonedDateTime,
                                         @Contextual
                                         val approximatedEndTime: ZonedDateTime)
