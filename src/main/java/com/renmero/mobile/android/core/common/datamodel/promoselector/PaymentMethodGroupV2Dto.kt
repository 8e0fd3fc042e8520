/*
 * Carries one payment method group as kotlinx serialization decodes it; name and type fall back to
 * NONE and UNKNOWN when their keys are absent from the input.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Serializable

/**
 * Under default decoder settings, every other key must be present, even for the nullable fields.
 */
@Serializable
data class PaymentMethodGroupV2Dto(
    val name: PaymentMethodGroupType = PaymentMethodGroupType.NONE,
    val type: PaymentGroupType = PaymentGroupType.UNKNOWN,
    val available: Boolean,
    val iconAssetsNames: List<String>,
    val note: String,
    val financingProviders: List<FinancingProviderDto>?,
    val financingPlans: FinancingPlanMetadataDto?,
    val displayable: Boolean?,
    val promotionAvailable: Boolean?,
    val applicableType: String?,
    val paymentMethodGroupId: String?
)
