package com.renmero.mobile.android.lib.slot.domain.model

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails

/**
 * What the fulfilment card is built from (SlotUiMapper.toSlotModel). externalOrderTracking tells
 * whether the customer can track the parcels with the carrier.
 */
data class FulfilmentInfo(
    val basicInfo: BasicInfo?,
    val carrierInfo: CarrierInfo?,
    val deliveryDetails: DeliveryDetails? = null,
    val deliveryOptions: DeliveryOptions? = null,
    val ageRestrictionAlert: String? = null,
    val ageConfirmationLabel: String? = null,
    val orderTracking: OrderTracking? = null,
    val externalOrderTracking: Boolean = false,
    val deliveryTracking: DeliveryTracking? = null,
)
