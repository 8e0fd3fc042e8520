/*
 * Checks how PaymentSelectorMapper.buildSelection picks the starting provider and plan for an
 * instalments option. The stored choice, provider B with plan B2, applies only when no other
 * provider is passed in. Passing provider A instead makes the selection fall back to A's first
 * plan.
 */
package com.renmero.mobile.android.feature.checkout.ui.mapper

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which financing provider and instalment plan an instalments option starts with. */
class PaymentSelectorMapperTest {

    /**
     * Only the PaymentSelectionMapper argument is a real object, so buildSelection must reach only
     * that collaborator for these inputs.
     */
    private val mapper = PaymentSelectorMapper(unused(), PaymentSelectionMapper(), unused(), unused())

    /**
     * Each provider reuses its id for every text field and gets two calculated plans, id+"1" and
     * id+"2". For example, provider("A") gets A1 and A2, so a first-plan fallback can be told
     * apart from the stored plan.
     */
    private fun provider(id: String) = InstalmentViewState.Provider(
        FinancingProvider(id, id, emptyList(), id, false),
        SaltDropdownOption(id, id),
        listOf("${id}1", "${id}2").map { InstalmentViewState.PlanOption(FinancingPlan.Calculated(it, displayName = it), SaltDropdownOption(it, it)) },
    )

    private val options = InstalmentViewState(providerList = InstalmentViewState.ProviderList(listOf(provider("A"), provider("B")), emptyList()))
    private val key = PaymentMethodDetails(PaymentMethodGroupType.PAYMENTS_INSTALMENTS, "PAYMENTS_INSTALMENTS")

    /**
     * The stored provider "B" and plan "B2" are fixed, and only walletId changes between calls.
     */
    private fun select(walletId: String?) = mapper.buildSelection(options, walletId, "B", "B2", key, "instalments", false)

    @Test
    fun theStoredPlanAppliesOnlyToTheProviderItWasChosenFor() {
        val stored = select(walletId = null)
        assertEquals("B", stored.selectedProvider?.provider?.financingProviderId)
        assertEquals("B2", stored.selectedPlanOption?.planOption?.planId)

        // Because B2 is not one of A's plans, the expected result is A's first plan, A1.
        val other = select(walletId = "A")
        assertEquals("A", other.selectedProvider?.provider?.financingProviderId)
        assertEquals("A1", other.selectedPlanOption?.planOption?.planId)
    }
}
