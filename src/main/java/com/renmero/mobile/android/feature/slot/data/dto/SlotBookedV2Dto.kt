/*
 * Holds a booked slot in the shape kotlinx.serialization reads and writes, nesting region,
 * address, carrier and time details as other serializable types.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys "type" and "carrierDetails" fill slotType and carrierInfo; both ZonedDateTime fields
 * need a contextual serializer registered with the Json instance, and nullable fields without
 * defaults must still appear as keys unless explicitNulls is off.
 */
@Serializable
data class SlotBookedV2Dto(
    val slotId: String,
    @SerialName("type") val slotType: SlotType,
    val deliveryMethod: DeliveryMethod,
    val region: RegionDto,
    val address: SlotAddressDto,
    @Contextual val expiryTime: ZonedDateTime?,
    val slotWindow: TimeWindowDto?,
    val onDemandProperties: OnDemandDetailedPropertiesDto?,
    val externalAddress: ExternalAddressDto?,
    @SerialName("carrierDetails") val carrierInfo: CarrierDetailsDto?,
    @Contextual val latestEditableTime: ZonedDateTime?
)
