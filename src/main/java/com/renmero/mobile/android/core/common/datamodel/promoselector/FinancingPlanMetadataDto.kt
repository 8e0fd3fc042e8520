/*
 * Serializable payload pairing a lump-sum display flag with calculated plan options.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Serializable

@Serializable
data class FinancingPlanMetadataDto(
    val displayLumpSum: Boolean,
    val options: List<CalculatedFinancingPlanV2Dto>,
)
