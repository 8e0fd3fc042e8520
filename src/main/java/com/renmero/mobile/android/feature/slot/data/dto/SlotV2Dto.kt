/*
 * Serializable slot record with an optional id, a slot type, and optional time-window and
 * on-demand property parts.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.domain.model.SlotType
import kotlinx.serialization.Serializable

/**
 * Properties are var, so instances can be changed after decoding.
 */
@Serializable
data class SlotV2Dto(
    var slotId: String?,
    var type: SlotType,
    var slotWindow: TimeWindowDto?,
    var onDemandProperties: OnDemandPropertiesDto?,
)
