/*
 * Holds the serializable data for a pre-booked slot: the booked slot, an optional previous slot,
 * confirmation data, address, carrier details and the minimum checkout threshold. Money fields are
 * @Contextual, so decoding needs a Money serializer registered in the Json serializers module.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class SlotPreBookedDto(
    val slot: SlotBookedV2Dto,
    val prevSlot: SlotBookedV2Dto?,
    val confirmationData: SlotConfirmationData?,
    val externalAddress: ExternalAddressDto?,
    val carrierDetails: CarrierDetailsDto?,
    val minimumCheckoutThresholdData: MinimumCheckoutThresholdData,
) {

    /**
     * missedPromotions defaults to an empty list, so input without that key decodes to an empty
     * list; the other list fields are nullable instead.
     */
    @Serializable
    data class SlotConfirmationData(
        @Contextual
        val itemPriceAfterPromos: Money,
        val hasTotalChanged: Boolean,
        val otherCheckoutGroupsChanged: Boolean,
        val hasRegionChanged: Boolean,
        val unavailableItems: List<UnavailableItemDto>?,
        val invalidVouchers: List<InvalidVoucherDto>?,
        val draftBasketId: String,
        val originCartPropositionId: String?,
        val taxation: TaxationDto?,
        val missedPromotions: List<PromotionDto> = emptyList(),
    )

    /**
     * The changed flag is decoded as sent; nothing here derives it from comparing the two amounts.
     */
    @Serializable
    data class MinimumCheckoutThresholdData(
        @Contextual
        val originalMinimumCheckoutThreshold: Money,
        @Contextual
        val minimumCheckoutThreshold: Money,
        val minimumCheckoutThresholdChanged: Boolean,
        val taxation: TaxationDto?,
    )
}
