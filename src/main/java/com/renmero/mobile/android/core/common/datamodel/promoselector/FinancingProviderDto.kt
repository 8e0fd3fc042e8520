/*
 * Serializable provider record whose id and planIds decode from the JSON keys renamed by
 * @SerialName, while name accepts null.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinancingProviderDto(
    @SerialName("retailerFinancingProviderId")
    val id: String,
    val name: String?,
    @SerialName("retailerFinancingPlanIds")
    val planIds: List<String>,
    val financingProviderId: String,
    val promotionAvailable: Boolean,
)
