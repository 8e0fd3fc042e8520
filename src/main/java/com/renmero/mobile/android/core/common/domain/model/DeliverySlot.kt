/*
 * Holds one delivery slot: a required address plus an optional cutoff time, time window, delivery
 * method, slot type, carrier, external address and delivery details, any of which may be null.
 */
package com.renmero.mobile.android.core.common.domain.model

import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import com.renmero.mobile.android.core.util.time.TimeWindow
import java.time.ZonedDateTime

data class DeliverySlot(
    val address: DeliveryAddress,
    val cutoffDate: ZonedDateTime?,
    val timeWindow: TimeWindow?,
    val deliveryMethod: DeliveryMethod?,
    val slotType: SlotType?,
    val carrierInfo: CarrierInfo?,
    val externalAddress: ExternalAddress?,
    val deliveryDetails: DeliveryDetails?
)
