/*
 * Describes one available slot read from JSON, pairing an optional reference, on-demand properties
 * and time window with a price.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.reference.SlotReference
import org.joda.money.Money

/**
 * slotReference reads key slotId and price reads deliveryPrice; only price is non-nullable.
 */
data class AvailableSlotV2Dto(
    @SerializedName("slotId")
    val slotReference: SlotReference?,
    @SerializedName("onDemandProperties")
    val onDemandProperties: OnDemandPropertiesDto?,
    @SerializedName("slotWindow")
    val slotWindow: TimeWindowDto?,
    @SerializedName("deliveryPrice")
    val price: Money
)
