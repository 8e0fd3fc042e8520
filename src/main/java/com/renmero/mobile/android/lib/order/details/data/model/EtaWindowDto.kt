/*
 * Holds an optional start and end time; @Contextual requires a ZonedDateTime serializer registered
 * in the serializers module at runtime.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class EtaWindowDto(
    @Contextual
    val from: ZonedDateTime? = null,
    @Contextual
    val to: ZonedDateTime? = null,
)
