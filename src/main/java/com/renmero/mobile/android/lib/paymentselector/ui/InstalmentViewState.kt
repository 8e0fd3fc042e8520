/*
 * Holds display state for picking instalment financing: each provider pairs a FinancingProvider
 * and its dropdown option with its plans, and each plan pairs a FinancingPlan with its own
 * dropdown option.
 */
package com.renmero.mobile.android.lib.paymentselector.ui

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption

/**
 * Only providerList must be passed; focus defaults to off and the provider is shown.
 */
data class InstalmentViewState(
    val requestFocus: Boolean = false,
    val showProvider: Boolean = true,
    val providerList: ProviderList,
) {
    data class ProviderList(val items: List<Provider>, val sections: List<Any>)
    data class Provider(
        val provider: FinancingProvider,
        val dropDownOption: SaltDropdownOption,
        val planOptions: List<PlanOption>,
    )

    data class PlanOption(
        val planOption: FinancingPlan,
        val dropDownOption: SaltDropdownOption,
    )
}
