/*
 * Serializable network model of one calculated financing plan offer: monthly and total cost,
 * commission, interest rates, period and when the offer stops being available.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Money and OffsetDateTime fields are contextual, so the Json instance needs serializers for both
 * registered, or decoding throws.
 */
@Serializable
data class CalculatedFinancingPlanDto(
    val retailerFinancingPlanId: String,
    val displayName: String,
    @Contextual val monthlyAmount: Money,
    @Contextual val totalAmount: Money,
    @Contextual val offerAvailabilityEnd: OffsetDateTime,
    val interestRates: List<InterestRateDto>,
    @Contextual val commissionFee: Money,
    val period: Int,
)
