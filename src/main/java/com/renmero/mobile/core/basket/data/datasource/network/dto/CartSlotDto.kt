/*
 * Serializable cart delivery slot, pairing slot details with a delivery method.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.SlotDetailsDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import kotlinx.serialization.Serializable

/**
 * Every key must appear in the payload, as none has a default; only carrierDetails may be null.
 */
@Serializable
data class CartSlotDto(
    val slotId: String,
    val slotDetails: SlotDetailsDto,
    val deliveryMethod: DeliveryMethod,
    val carrierDetails: CarrierDetailsDto?,
)
