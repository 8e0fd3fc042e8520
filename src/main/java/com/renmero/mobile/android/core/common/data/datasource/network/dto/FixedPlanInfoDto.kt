/*
 * Serializable network record carrying one retailer financing plan's id, display name, description
 * and link description.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class FixedPlanInfoDto(
    val retailerFinancingPlanId: String,
    val displayName: String,
    val description: String,
    val linkDescription: String,
)
