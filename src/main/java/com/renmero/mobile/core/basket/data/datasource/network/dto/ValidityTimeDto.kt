/*
 * Holds a nullable validity window, whose Contextual fields need a ZonedDateTime serializer
 * registered at runtime.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ValidityTimeDto(
    @Contextual val activeFrom: ZonedDateTime?,
    @Contextual val activeTo: ZonedDateTime?,
)
