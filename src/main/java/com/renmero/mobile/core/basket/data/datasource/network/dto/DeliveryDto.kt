/*
 * Serializable shape of a basket's delivery choice, joining its method, address, slot and optional
 * collection point, carrier and external address.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.data.dto.SlotDetailsDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * ZonedDateTime has no built-in serializer, so decoding needs a contextual one registered in the
 * Json module. Under default Json settings, every field here is required because none has a
 * default, though nullable ones accept null.
 */
@Serializable
data class DeliveryDto(
    val deliveryMethod: DeliveryMethod,
    @Contextual
    val expiryTime: ZonedDateTime?,
    val deliveryDestinationId: String?,
    val address: AddressDto,
    val collectionPointDetails: CollectionPointDetailsDto?,
    val slotDetails: SlotDetailsDto,
    val deliveryPriceChanged: Boolean?,
    val carrierDetails: CarrierDetailsDto?,
    val externalAddress: ExternalAddressDto?,
)
