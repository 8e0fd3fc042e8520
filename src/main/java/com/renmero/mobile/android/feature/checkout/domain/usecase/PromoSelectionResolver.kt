/*
 * Decides which payment method group the promo selector marks. It works from the backend's chosen
 * group, a pending group and the current payment selection. Every result goes through
 * createSelection, which pairs the group's mapped payment info with a SelectionState and logs it.
 * The default group is the first available non-loyalty group, and it is used whenever nothing
 * better resolves, usually with the Failure or RequestSelection state. Lookups by payment type or
 * group id match only available groups. With the PBPM flag off, the backend selection is only
 * logged and never used to choose.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentMapperUtils
import com.renmero.mobile.android.feature.checkout.ui.summary.describeCheckoutGroup
import com.renmero.mobile.android.feature.checkout.ui.summary.describePaymentSelection
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.MarkedPaymentSelection
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import javax.inject.Inject

class PromoSelectionResolver @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) {
    fun findByPaymentType(
        groups: List<PaymentMethodGroup>,
        paymentMethod: PaymentMethodDetails,
    ): PaymentMethodGroup? = groups.firstOrNull {
        PaymentMapperUtils.toPaymentInfo(it) == paymentMethod && it.available
    }

    fun findByGroupId(
        groups: List<PaymentMethodGroup>,
        groupId: String?,
    ): PaymentMethodGroup? = groups.firstOrNull {
        it.paymentMethodGroupId == groupId && it.available
    }

    fun selectBackendPromo(
        backendSelection: SelectedPaymentMethodGroup?,
        groups: List<PaymentMethodGroup>,
        pending: PaymentMethodGroup?,
        showSelection: Boolean,
        paymentSelection: PaymentSelection?,
    ): MarkedPaymentSelection {
        logPaymentFlow("backend selection: " + backendSelection?.let(::describeCheckoutGroup))

        val defaultGroup = groups.firstOrNull { it.available && !it.isLoyalty }

        // On this path the state is always Select, even when no group is found and the selection
        // carries null info.
        if (!isFeatureEnabled.isEnabled(FeatureFlag.PBPM)) {
            // Pending group wins only while selection is shown, then the current payment's group, then the default
            val chosen = pending?.takeIf { showSelection }
                ?: paymentSelection?.let { findByPaymentType(groups, it.paymentOptionKey) }
                    ?.takeIf { !it.isLoyalty }
                ?: defaultGroup
            return createSelection(chosen, SelectionState.Select)
        }

        // If the backend picked nothing and the selector is shown, the pending group is requested,
        // or else the default is marked Failure. If the selector is hidden, the default is
        // requested.
        if (backendSelection == null) {
            return if (showSelection) {
                pending?.let { createSelection(it, SelectionState.RequestSelection) }
                    ?: createSelection(defaultGroup, SelectionState.Failure)
            } else {
                createSelection(defaultGroup, SelectionState.RequestSelection)
            }
        }

        // A backend group id that is unknown or unavailable falls back to the default group with
        // the Failure state.
        val matchedGroup = findByGroupId(groups, backendSelection.paymentMethodGroupId)
            ?: return createSelection(defaultGroup, SelectionState.Failure)

        return when {
            // A shown selector is resolved against the pending group, while a hidden one checks
            // loyalty status and the financing provider.
            showSelection -> resolveRequestSelection(matchedGroup, defaultGroup, pending)
            else -> resolveSelectionByName(groups, matchedGroup, backendSelection.financingProviderId, defaultGroup)
        }
    }

    fun createSelection(group: PaymentMethodGroup?, state: SelectionState): MarkedPaymentSelection {
        // A null group still yields a logged selection, one with null payment info.
        val selection = MarkedPaymentSelection(group?.let(PaymentMapperUtils::toPaymentInfo), state)
        logPaymentFlow("Mark: groupId:${group?.paymentMethodGroupId} ${describePaymentSelection(selection)}")
        return selection
    }

    fun resolveRequestSelection(
        selected: PaymentMethodGroup,
        defaultGroup: PaymentMethodGroup?,
        pending: PaymentMethodGroup?,
    ): MarkedPaymentSelection = when {
        // A loyalty group from the backend is accepted directly; otherwise the pending group, if
        // any, must be requested. With no pending group, the default is marked Failure.
        selected.isLoyalty -> createSelection(selected, SelectionState.Select)
        pending != null -> createSelection(pending, SelectionState.RequestSelection)

        else -> createSelection(defaultGroup, SelectionState.Failure)
    }

    fun resolveSelectionByName(
        groups: List<PaymentMethodGroup>,
        selected: PaymentMethodGroup,
        financingProviderId: String?,
        defaultGroup: PaymentMethodGroup?,
    ): MarkedPaymentSelection = when {
        // A loyalty group is never selected silently here, so the default is requested instead.
        selected.isLoyalty -> createSelection(defaultGroup, SelectionState.RequestSelection)
        !selected.isPaymentsInstalments -> createSelection(selected, SelectionState.Select)
        else -> {
            // The provider is searched only in the first Installments group in groups, which need
            // not be the selected group.
            val provider = financingProviderId?.let { id ->
                groups.filterIsInstance<PaymentMethodGroup.Installments>().firstOrNull()?.financingProviders
                    ?.firstOrNull { it.financingProviderId == id }
            }
            when {
                // With no provider id, the user is asked to choose. With an id such as "A" that no
                // provider carries, the result is the default group with the Failure state.
                financingProviderId == null -> createSelection(selected, SelectionState.RequestSelection)
                provider != null -> createSelection(selected, SelectionState.Select)
                else -> createSelection(defaultGroup, SelectionState.Failure)
            }
        }
    }
}
