/*
 * Models delivery-details JSON as nested serializable records; option objects map their
 * "displayValue" key onto value.
 */
package com.renmero.mobile.android.core.common.data.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class DeliveryDetailsDto(
    @SerialName("dropOff") val dropOffOption: DropOffOptionDto?,
    val entryInstruction: EntryInstructionDto?,
    val deliveryAsset: DeliveryAssetDto?,
    val additionalInformation: AdditionalInformationDataDto?
) {
    @Serializable
    data class DropOffOptionDto(
        @SerialName("displayValue") val value: String
    )

    /**
     * Unlike the drop-off option, this displayValue may be null.
     */
    @Serializable
    data class EntryInstructionDto(
        @SerialName("displayValue") val value: String?
    )

    @Serializable
    data class DeliveryAssetDto(
        @SerialName("displayValue") val value: String,
        val price: @Contextual Money
    )

    /**
     * The JSON key here is plain "value", with no renaming.
     */
    @Serializable
    data class AdditionalInformationDataDto(
        val value: String
    )
}
