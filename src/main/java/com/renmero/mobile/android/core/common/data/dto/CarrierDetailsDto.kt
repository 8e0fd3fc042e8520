/*
 * Serializable carrier record whose two slot display properties are read from and written to the
 * JSON keys slotTimesDisplayMode and slotBookingComponent through @SerialName.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Description and dark icon URL default to null, so input without those keys still decodes.
 */
@Serializable
data class CarrierDetailsDto(
    val carrierId: String,
    val name: String,
    val iconDescription: String,
    val iconUrl: String,
    @SerialName("slotTimesDisplayMode")
    val slotTimesDisplayType: AddressDto,
    @SerialName("slotBookingComponent")
    val slotBookingType: SlotDisplayType,
    val description: String? = null,
    val darkIconUrl: String? = null,
)
