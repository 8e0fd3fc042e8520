/*
 * Groups the delivery preferences for an update; distinct wrapper types keep one kind of id from
 * being passed where another is expected.
 */
package com.renmero.mobile.android.lib.slot.domain.model

/**
 * Only additional information is required; the other three may be null.
 */
data class UpdateDeliveryOptions(
    val dropOffOption: DropOffOption?,
    val entryInstruction: EntryInstruction?,
    val deliveryAsset: DeliveryAsset?,
    val additionalInformation: AdditionalInformation,
) {
    data class DeliveryAsset(val id: String)

    data class EntryInstruction(val id: String)

    data class DropOffOption(val id: String)

    data class AdditionalInformation(val value: String)
}
