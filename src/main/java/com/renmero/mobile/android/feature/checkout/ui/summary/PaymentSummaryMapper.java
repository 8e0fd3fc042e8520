/*
 * Combines payment-selector data with the user's current choices into a PaymentFlowResult.
 * createPaymentSummary first asks PromoSelectionResolver to mark a selection from the
 * payment-method groups, the selected group, the loyalty group and paymentSelection. It then pulls
 * provider and plan ids out of paymentSelection when it is an instalments selection.
 * PaymentSelectorMapper.map gets all of this, together with the PBPM feature flag and the
 * cash-on-delivery warning. The result's selection and variant are paired with the intent of the
 * marked selection.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.domain.usecase.PromoSelectionResolver;
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentSelectorMapper;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.ExternalSelectorResult;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.MarkedPaymentSelection;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentFlowResult;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;

import java.util.List;
import javax.inject.Inject;

public final class PaymentSummaryMapper {
    /**
     * ORs the $stable values of the two collaborator types. IsFeatureEnabledUseCase adds nothing
     * to it.
     */
    public static final int $stable = PaymentSelectorMapper.$stable | PromoSelectionResolver.$stable;
    public final IsFeatureEnabledUseCase featureFlags;
    public final PromoSelectionResolver paymentUseCase;
    public final PaymentSelectorMapper summaryMapper;

    @Inject
    public PaymentSummaryMapper(PromoSelectionResolver promoSelectionResolver, PaymentSelectorMapper paymentSelectorMapper, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.paymentUseCase = promoSelectionResolver;
        this.summaryMapper = paymentSelectorMapper;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    /**
     * selection may be null. If paymentSelection is not an InstallmentsSelection, both instalment
     * ids passed to map are null, but paymentSelection still goes to the resolver unchanged.
     */
    public final PaymentFlowResult createPaymentSummary(PaymentSelectorInfo paymentSelectorInfo, SelectedPaymentMethodGroup selection, PaymentMethodGroup loyalty, boolean enabled, boolean showDescription, boolean ordered, PaymentSelection paymentSelection) {
        SummaryFormatKt.logPaymentFlow("ExternalSelector");
        List list = paymentSelectorInfo.getPaymentMethodGroups();
        // The same group list goes to both the resolver and map, so both work from one snapshot of
        // the selector info.
        MarkedPaymentSelection markedPaymentSelection = this.paymentUseCase.selectBackendPromo(selection, list, loyalty, enabled, paymentSelection);
        PaymentSelection.InstallmentsSelection installmentsSelection;
        if (paymentSelection instanceof PaymentSelection.InstallmentsSelection) {
            installmentsSelection = (PaymentSelection.InstallmentsSelection) paymentSelection;
        } else {
            installmentsSelection = null;
        }
        PaymentSelectorMapper summaryMapper = this.summaryMapper;
        PaymentMethodDetails optionKey = markedPaymentSelection.getOptionKey();
        // Comes from the selected group, not from the instalments selection. For example, a null
        // selection yields null here, even when an instalment provider id is found below.
        String selectedProviderId = selection != null ? selection.getFinancingProviderId() : null;
        InstalmentViewState.Provider providerItem;
        FinancingProvider provider;
        String instalmentProviderId;
        // Each link in the chain can be null, and the first null ends it. For example, an
        // InstallmentsSelection whose selected provider holds no FinancingProvider gives a null
        // instalmentProviderId.
        if (installmentsSelection != null && (providerItem = installmentsSelection.getSelectedProvider()) != null && (provider = providerItem.getProvider()) != null) {
            instalmentProviderId = provider.getFinancingProviderId();
        } else {
            instalmentProviderId = null;
        }
        InstalmentViewState.PlanOption planItem;
        FinancingPlan planOption;
        String planId;
        // Follows the same null chain as the provider id, but through the selected plan option to
        // its FinancingPlan. The plan id can be null while the provider id is set.
        if (installmentsSelection != null && (planItem = installmentsSelection.getSelectedPlanOption()) != null && (planOption = planItem.getPlanOption()) != null) {
            planId = planOption.getPlanId();
        } else {
            planId = null;
        }
        // The PBPM flag is read again on every call, so a change to the flag shows up in the next
        // summary built.
        ExternalSelectorResult result = summaryMapper.map(list, optionKey, selectedProviderId, instalmentProviderId, planId, showDescription, ordered, this.featureFlags.isEnabled(FeatureFlag.PBPM), paymentSelectorInfo.getCashOnDeliveryWarning());
        // The intent comes from the resolver's marked selection, not from the mapper result.
        return new PaymentFlowResult(result.getSelection(), result.getVariant(), markedPaymentSelection.getIntent());
    }
}
