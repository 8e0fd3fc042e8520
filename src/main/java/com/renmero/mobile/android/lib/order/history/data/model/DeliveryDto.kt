/*
 * Holds the delivery details of one order as decoded by kotlinx.serialization: address, slot,
 * state and status, arrival estimate as a single time or a window, collection code, method,
 * carrier and tracking type. Nothing here maps or checks the values.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingType
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryState
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryStatus
import com.renmero.mobile.android.lib.order.details.data.model.EtaWindowDto
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, the four properties with defaults may be missing from the
 * input, while the other nullable ones must be present, even if null. ZonedDateTime needs a
 * contextual serializer registered in the module.
 */
@Serializable
data class DeliveryDto(
    val address: AddressDto?,
    val slot: SlotDto?,
    val currentState: DeliveryState? = null,
    val status: DeliveryStatus? = null,
    @Contextual val estimatedTimeArrival: ZonedDateTime?,
    val estimatedTimeWindowOfArrival: EtaWindowDto? = null,
    val collectionCode: String?,
    val deliveryMethod: DeliveryMethod?,
    val externalAddress: ExternalAddressDto?,
    val carrierDetails: CarrierDetailsDto?,
    val deliveryTracking: DeliveryTrackingType? = null
)
