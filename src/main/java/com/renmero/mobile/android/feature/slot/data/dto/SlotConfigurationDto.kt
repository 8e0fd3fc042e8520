/*
 * Serializable slot configuration pairing a display mode with the delivery channels offered.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so kotlinx decoding fails when either key is missing.
 */
@Serializable
internal data class SlotConfigurationDto(
    val slotDisplayMode: SlotDisplayMode,
    val supportedDeliveryMethods: List<DeliveryChannelDto>,
)
