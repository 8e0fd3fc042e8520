/*
 * Serializable financing-plans response; calculated plans default to null when absent, while fixed
 * plans are required.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CalculatedFinancingPlansResponseDto(
    val calculatedFinancingPlans: List<CalculatedFinancingPlanDto>? = null,
    val fixedFinancingPlans: List<FixedPlanInfoDto>,
)
