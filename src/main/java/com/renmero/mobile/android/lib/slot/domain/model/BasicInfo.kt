package com.renmero.mobile.android.lib.slot.domain.model

import com.google.android.gms.maps.model.LatLng
import com.renmero.mobile.android.core.common.domain.model.CollectionResult
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.core.util.time.TimeWindow

/**
 * Where and when a slot is fulfilled, as the fulfilment card shows it: a standard slot has a time
 * window, an on-demand one its on-demand properties. location is the collection point's map
 * position.
 */
data class BasicInfo(
    val addressName: String,
    val fullAddress: String,
    val deliveryMethod: DeliveryMethod?,
    val slotType: SlotType?,
    val timeWindow: TimeWindow?,
    val onDemandProperties: TimeValue?,
    val collectionInstructions: CollectionResult?,
    val externalAddress: ExternalAddress?,
    val location: LatLng? = null,
)
