/*
 * Serializable slot description: a SlotType plus an optional time window and optional on-demand
 * timing properties.
 */
package com.renmero.mobile.android.core.common.data.dto

import com.renmero.mobile.android.core.common.domain.model.SlotType
import kotlinx.serialization.Serializable

@Serializable
data class SlotDetailsDto(
    val slotWindow: TimeWindowDto?,
    val slotType: SlotType,
    val onDemandProperties: OnDemandPropertiesDto?,
)
