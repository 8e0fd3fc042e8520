/*
 * Models the serialized shape of delivery choices: drop-off options, entry instructions, free-text
 * additional information and delivery assets. Three of the groups share one layout: a nullable
 * selected id, a nullable fallback id and a list of options. The price field is marked
 * @Contextual, so the Json instance that decodes this must register a serializer for joda Money,
 * or kotlinx.serialization throws at runtime.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.lib.slot.domain.model.HandoverType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every section is nullable, so a response can carry null for any group independently.
 */
@Serializable
internal data class DeliveryOptionsDto(
    val dropOff: DropOffOptionsDto?,
    val entryInstructions: EntryInstructionsDto?,
    val additionalInformation: AdditionalInformationDto?,
    val deliveryAsset: DeliveryAssetDto?,
) {
    @Serializable
    internal data class DropOffOptionsDto(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<DropOffOptionDto>,
    ) {
        @Serializable
        internal data class DropOffOptionDto(
            val id: String,
            val displayValue: String,
            val handoverType: HandoverType,
            val entryInstructionsRequired: Boolean,
        )
    }

    @Serializable
    internal data class EntryInstructionsDto(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<EntryInstructionDto>,
    ) {
        @Serializable
        internal data class EntryInstructionDto(
            val id: String,
            val displayValue: String,
            val additionalInformationHint: String?,
            val additionalInformationRequired: Boolean,
            val dropOffAssignment: List<String>,
        )
    }

    /**
     * Only defaultHint is non-null here; value may be null.
     */
    @Serializable
    internal data class AdditionalInformationDto(
        val defaultHint: String,
        val value: String?,
    )

    @Serializable
    internal data class DeliveryAssetDto(
        val selectedId: String?,
        val fallbackId: String?,
        val options: List<DeliveryAssetOptionDto>,
    ) {
        /**
         * dropOffAssignment is nullable here but non-null in EntryInstructionDto.
         */
        @Serializable
        internal data class DeliveryAssetOptionDto(
            val id: String,
            val displayValue: String,
            @Contextual val price: org.joda.money.Money,
            val dropOffAssignment: List<String>?,
            val description: String?,
        )
    }
}
