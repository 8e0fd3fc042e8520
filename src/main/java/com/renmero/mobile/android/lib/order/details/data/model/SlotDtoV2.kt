/*
 * Serializable slot whose Kotlin property names differ from the wire keys; the dates and the cost
 * need contextual serializers.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.domain.model.SlotType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import java.time.ZonedDateTime

@Serializable
data class SlotDtoV2(
    @SerialName("startDate")
    @Contextual
    val start: ZonedDateTime?,
    @SerialName("endDate")
    @Contextual
    val end: ZonedDateTime?,
    @SerialName("cutoffDate")
    @Contextual
    val cutoffTime: ZonedDateTime? = null,
    val slotType: SlotType? = null,
    @Contextual
    val cost: Money,
)
