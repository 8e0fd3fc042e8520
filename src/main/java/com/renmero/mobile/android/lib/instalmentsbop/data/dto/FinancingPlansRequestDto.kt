/*
 * Request body listing retailer financing plan ids, with the amount sent as a string.
 */
package com.renmero.mobile.android.lib.instalmentsbop.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FinancingPlansRequestDto(
    val retailerFinancingPlanIds: List<String>,
    val amount: String,
)
