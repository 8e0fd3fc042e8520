/*
 * Decodes a slot together with its delivery address and method; every property is var, so
 * instances stay mutable after decoding.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import kotlinx.serialization.Serializable

@Serializable
internal data class NextAvailableSlotResponseDto(
    var slot: SlotV2Dto,
    var delivery: DeliveryDto,
) {
    @Serializable
    internal data class DeliveryDto(
        var address: SlotAddressDto,
        var deliveryMethod: DeliveryMethod,
    )
}
