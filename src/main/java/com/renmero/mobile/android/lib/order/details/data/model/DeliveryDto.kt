package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto
import com.renmero.mobile.android.core.common.data.dto.DeliveryTrackingType
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Delivery of a placed order as the order details endpoints send it (same keys as DeliveryDtoV2).
 */
@Serializable
data class DeliveryDto(
    val address: AddressDtoV2?,
    val slot: SlotDtoV2?,
    val currentState: DeliveryState? = null,
    val status: DeliveryStatus? = null,
    @Contextual val estimatedTimeArrival: ZonedDateTime?,
    val estimatedTimeWindowOfArrival: EtaWindowDto? = null,
    val collectionCode: String?,
    val collectionPointDetails: CollectionPointDetailsDto?,
    val deliveryMethod: DeliveryMethod?,
    val externalAddress: ExternalAddressDto?,
    val carrierDetails: CarrierDetailsDto?,
    val deliveryDetails: DeliveryDetailsDto?,
    val deliveryTracking: DeliveryTrackingType? = null,
)
