/*
 * Deserializes the loyalty figures a cart can apply, pairing LoyaltyAmountDto values (units plus
 * money) with plain Money totals. Money fields rely on a contextual serializer, and the JSON keys
 * applicableSavings and unusedUnitsReason map to renamed properties.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import org.joda.money.Money

/**
 * Only unusedLoyaltyInformation may be absent. The nullable maxAllowedPoints has no default, so
 * the default Json configuration requires its key.
 */
@Serializable
data class CartApplicableLoyaltyDto(
    val balance: LoyaltyAmountDto,
    @Contextual
    @SerialName("applicableSavings")
    val savings: Money,
    val minSpend: LoyaltyAmountDto,
    @Contextual
    val orderOfferedPrice: Money,
    val spendConversionRate: Double,
    val maxSpend: LoyaltyAmountDto,
    val shortfall: LoyaltyAmountDto,
    @SerialName("unusedUnitsReason")
    val unusedLoyaltyInformation: UnusedLoyaltyInformationDto? = null,
    @Contextual
    val amountToBePaidByCustomer: Money,
    @Contextual
    val minMonetarySpend: Money,
    val leftToSpend: LoyaltyAmountDto,
    val maxAllowedPoints: Int?,
)
