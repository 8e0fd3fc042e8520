/*
 * Builds the external payment selector from payment method groups. Unavailable groups are dropped,
 * the rest are mapped to UI groups, and each is wrapped in an option item carrying its own
 * selection: instalment groups get a provider and plan chosen by buildSelection, and pay-now and
 * other groups get a plain domain selection. The user's earlier choice is looked up among all
 * options before loyalty groups are removed from the displayed list. The disabled and displayable
 * flags are then computed from that filtered list.
 */
package com.renmero.mobile.android.feature.checkout.ui.mapper

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.feature.checkout.ui.summary.model.ExternalSelectorResult
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoModelMapper
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.SelectorItemsMapper
import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup as PaymentGroupUiModel
import javax.inject.Inject

class PaymentSelectorMapper @Inject constructor(
    private val config: ConfigModel,
    private val domainMapper: PaymentSelectionMapper,
    private val paymentSelectorUiMapper: SelectorItemsMapper,
    private val paymentMethodMapper: PromoModelMapper,
) {
    fun map(
        groups: List<PaymentMethodGroup>,
        userSelectedPaymentMethod: PaymentMethodDetails?,
        walletIdFromAvailablePaymentMethods: String?,
        selectedFinancingProvider: String?,
        selectedInstallments: String?,
        instalmentsEnabled: Boolean,
        payNowEnabled: Boolean,
        shouldDisplayPaymentOptions: Boolean,
        selectedPaymentProviderUserId: String?,
    ): ExternalSelectorResult {
        // Only groups flagged available reach the UI mapping, so unavailable ones can never be
        // shown or matched as the current selection.
        val availableGroups = groups.filter { it.available }
        val uiPaymentMethodGroups = availableGroups.map { paymentMethodMapper.mapGroup(it) }

        val sharedSelectorOptions = uiPaymentMethodGroups.map { group ->
            val methodDetails = PaymentMethodDetails(type = group.groupName, typeName = PaymentNameMapper.resolveName(group))
            when (group) {
                is PaymentGroupUiModel.Instalments -> {
                    // The financing view state is computed once and used for both the initial
                    // selection and the item's displayed instalment state.
                    val financingOptions = paymentSelectorUiMapper.toViewState(group.financingProvider)
                    PaymentOptionItem.InstallmentsItem(
                        group = group,
                        selection = buildSelection(
                            financingOptions = financingOptions,
                            walletIdFromAvailablePaymentMethods = walletIdFromAvailablePaymentMethods,
                            selectedFinancingProvider = selectedFinancingProvider,
                            selectedInstallments = selectedInstallments,
                            parentMethods = methodDetails,
                            parentMethodWalletId = group.paymentMethodGroupId,
                            isPromotionAvailable = group.promotionAvailable,
                        ),
                        paymentFinancingOptionDescriptionUrl = config.bopUrl,
                        instalmentViewState = financingOptions,
                    )
                }
                is PaymentGroupUiModel.PayNow -> {
                    PaymentOptionItem.PayNowItem(
                        group = group,
                        selection = domainMapper.createPaymentSelection(methodDetails, group.paymentMethodGroupId, group.promotionAvailable),
                        isSavePaymentEnabled = instalmentsEnabled,
                        paymentPolicyUrl = config.paymentPolicyUrl,
                    )
                }
                else -> {
                    PaymentOptionItem.OtherItem(
                        group = group,
                        selection = domainMapper.createPaymentSelection(methodDetails, group.paymentMethodGroupId, group.promotionAvailable),
                    )
                }
            }
        }

        // This is null when nothing was selected before or when no option's key equals the
        // selected details; the first equal key wins.
        val selectedOption = userSelectedPaymentMethod?.let { selected ->
            sharedSelectorOptions.firstOrNull { it.selection.paymentOptionKey == selected }?.selection
        }

        // Loyalty options are removed only after the selection lookup, so a loyalty option can
        // still be returned as the selection while being hidden from the items.
        val filteredSelectorOptions = sharedSelectorOptions.filterNot { it.group is PaymentGroupUiModel.Loyalty }

        logPaymentFlow("selector items: ${filteredSelectorOptions.size}")

        val shouldDisablePaymentSelector = shouldDisable(
            orderPrefShowNoPaymentOption = payNowEnabled,
            paymentSelectorEnabled = shouldDisplayPaymentOptions,
            selectorItemsSize = filteredSelectorOptions.size,
        )
        logPaymentFlow("shouldDisablePaymentSelector: $shouldDisablePaymentSelector")

        // An empty list yields false; otherwise one displayable group is enough to show the
        // selector.
        val hasAvailablePaymentMethodToDisplay = if (filteredSelectorOptions.isEmpty()) {
            false
        } else {
            filteredSelectorOptions.any { it.group.displayable }
        }
        logPaymentFlow("isDisplayable $hasAvailablePaymentMethodToDisplay")

        val externalSelectorUI = PaymentUIVariant.ExternalSelectorUI(
            items = filteredSelectorOptions,
            isPaymentSelectorDisabled = shouldDisablePaymentSelector,
            isDisplayable = hasAvailablePaymentMethodToDisplay,
            cashOnDeliveryWarning = selectedPaymentProviderUserId,
        )

        return ExternalSelectorResult(
            selection = selectedOption,
            variant = externalSelectorUI,
        )
    }

    /**
     * Resolves which financing provider and plan an instalment option starts with, from the wallet
     * id and the stored provider and plan ids.
     */
    fun buildSelection(
        financingOptions: InstalmentViewState,
        walletIdFromAvailablePaymentMethods: String?,
        selectedFinancingProvider: String?,
        selectedInstallments: String?,
        parentMethods: PaymentMethodDetails,
        parentMethodWalletId: String?,
        isPromotionAvailable: Boolean,
    ): PaymentSelection.InstallmentsSelection {
        val financingProviders = financingOptions.providerList.items
        // A single provider is always taken; otherwise match it by wallet id.
        val matchedFinancingProvider =
            if (financingProviders.size == 1) {
                // With exactly one provider it is chosen even if its id matches neither the wallet
                // id nor the stored provider.
                financingProviders.firstOrNull()
            } else {
                // The wallet id takes precedence over the stored provider: with wallet "w1" and
                // stored "p2", only a provider with id "w1" matches. When both are null, only a
                // provider whose id is null can match.
                financingProviders.firstOrNull { it.provider.financingProviderId == (walletIdFromAvailablePaymentMethods ?: selectedFinancingProvider) }
            }
        // The stored instalment only applies to the provider it was chosen for; else fall back to the first one.
        val selectedInstalments = matchedFinancingProvider?.let {
            // With a single provider "p1" and a stored provider "p2", this is false, so the stored
            // plan is ignored and the first plan is used.
            val selectedInstalmentsMatchesTheFinancingProvider = matchedFinancingProvider
                .provider
                .financingProviderId == selectedFinancingProvider

            val instalments = if (selectedInstalmentsMatchesTheFinancingProvider) {
                it.planOptions
            } else {
                null
            }

            // If the stored plan id is not among this provider's plans, find yields null and the
            // elvis below again falls back to the first plan.
            instalments?.find { instalmentOption -> instalmentOption.planOption.planId == selectedInstallments }
        } ?: matchedFinancingProvider?.planOptions?.firstOrNull()

        // selectedProvider and selectedPlanOption are both null when no provider matched or the
        // list is empty.
        return PaymentSelection.InstallmentsSelection(
            paymentOptionKey = parentMethods,
            selectedProvider = matchedFinancingProvider,
            selectedPlanOption = selectedInstalments,
            paymentMethodGroupId = parentMethodWalletId,
            promotionAvailable = isPromotionAvailable,
        )
    }

    /**
     * The selector is disabled only when exactly one option remains and both flags are true; with
     * two options it stays enabled whatever the flags.
     */
    fun shouldDisable(
        orderPrefShowNoPaymentOption: Boolean,
        paymentSelectorEnabled: Boolean,
        selectorItemsSize: Int,
    ): Boolean = selectorItemsSize == 1 && orderPrefShowNoPaymentOption && paymentSelectorEnabled
}
