/*
 * Holds one calculated financing plan as serialized data: its period, display name, monthly and
 * total amounts, offer end, interest rates, commission fee and descriptions.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime
import org.joda.money.Money

@Serializable
data class CalculatedFinancingPlanV2Dto(
    @SerialName("retailerFinancingPlanId") val planId: String,
    val period: Int,
    val displayName: String,
    @Contextual val monthlyAmount: Money?,
    @Contextual val totalAmount: Money?,
    @Contextual val offerAvailabilityEnd: OffsetDateTime?,
    val interestRates: List<InternalInterestRateDto>?,
    @Contextual val commissionFee: Money?,
    val description: String?,
    val linkDescription: String?,
)
