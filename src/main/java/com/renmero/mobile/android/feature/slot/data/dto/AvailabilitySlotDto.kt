/*
 * Groups available slots from one JSON response into standard and on-demand lists sharing one slot
 * type.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Property slots reads the JSON key standardSlots.
 */
data class AvailabilitySlotDto(
    @SerializedName("standardSlots")
    val slots: List<AvailableSlotV2Dto>,
    @SerializedName("onDemandSlots")
    val onDemandSlots: List<AvailableSlotV2Dto>,
    @SerializedName("taxesNotIncludedMessage")
    val taxesNotIncludedMessage: String?,
    @SerializedName("checkoutGroupsChanged")
    val checkoutGroupsChanged: Boolean
)
