/*
 * Holds a delivery slot's details for kotlinx.serialization, pairing a required slot type with an
 * optional time window, on-demand properties and attribute list.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import com.renmero.mobile.android.core.common.domain.model.SlotType
import kotlinx.serialization.Serializable

/**
 * Only type must appear in the payload. A missing slotWindow or onDemandProperties decodes as
 * null, and a missing attributes field decodes as an empty list.
 */
@Serializable
data class SlotDataDetailsDto(
    val type: SlotType,
    val slotWindow: TimeWindowDto? = null,
    val onDemandProperties: OnDemandPropertiesDto? = null,
    val attributes: List<SlotAttribute> = emptyList(),
)
