/*
 * Models a kotlinx-serializable payload of delivery choices, each referenced by id, plus free-text
 * additional information.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

/**
 * The three selections default to null and may be absent when decoding, but decoding fails if
 * additionalInformation is missing.
 */
@Serializable
internal data class UpdateDeliveryOptionsDto(
    val dropOff: DropOffOptionDto? = null,
    val entryInstruction: EntryInstructionDto? = null,
    val deliveryAsset: DeliveryAssetDto? = null,
    val additionalInformation: AdditionalInformationDto,
) {
    @Serializable
    internal data class DropOffOptionDto(
        val id: String,
    )

    @Serializable
    internal data class DeliveryAssetDto(
        val id: String,
    )

    /**
     * The text is wrapped in an object, so it serializes as {"value": ...} rather than a bare
     * string.
     */
    @Serializable
    internal data class AdditionalInformationDto(
        val value: String,
    )

    @Serializable
    internal data class EntryInstructionDto(
        val id: String,
    )
}
