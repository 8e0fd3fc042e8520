/*
 * Serializable checkout payment-method payload that nests its installment options as a second
 * serializable class; instrumentId alone has a default, so construction must supply every other
 * field, nulls included.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodDto(
    val instrumentId: String? = null,
    val toSave: Boolean,
    val type: String?,
    val group: String?,
    val instalmentsOptions: InstallmentsOptionsDto?,
) {
    @Serializable
    data class InstallmentsOptionsDto(
        val retailerFinancingPlanId: String?,
        val financingProviderId: String?,
    )
}
