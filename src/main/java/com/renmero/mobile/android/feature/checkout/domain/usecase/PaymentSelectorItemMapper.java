/*
 * Turns a payment selection and its selection state into a PaymentUpdateState that tells the
 * caller to update, skip or mark a failure. Only the RequestSelection state reads the selection
 * itself; it takes the payment method group and an optional financing provider and lets the
 * injected PbpmInstalmentsUseCase decide whether the change is allowed.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import app.core.si;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class PaymentSelectorItemMapper {

    @NotNull
    public final PbpmInstalmentsUseCase labelFormatter;
    public static final int LABEL_FLAGS = PbpmInstalmentsUseCase.MAX_INSTALMENTS;

    @Inject
    public PaymentSelectorItemMapper(@NotNull PbpmInstalmentsUseCase labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    /**
     * Failure maps to FailedState and Select to SkipState without reading paymentSelection, so it
     * may be null in those states.
     */
    @NotNull
    public final PaymentUpdateState toSummaryItem(@Nullable PaymentSelection paymentSelection, @NotNull SelectionState state) {
        switch (state) {
            case Failure:
                return PaymentUpdateState.FailedState.INSTANCE;
            case Select:
                return PaymentUpdateState.SkipState.INSTANCE;
            case RequestSelection:
                return toRequestSelectionItem(paymentSelection);
            default:
                si.a();
                return null;
        }
    }

    /**
     * Skips when there is no selection or it carries no payment method group id. The provider id
     * comes only from an InstallmentsSelection whose selected provider and financing provider are
     * both present; any other selection passes null. For a plain selection with group id g1,
     * isInstalmentAllowed(type, null) decides: true gives UpdateState with group g1 and no
     * provider, false gives SkipState.
     */
    @NotNull
    public final PaymentUpdateState toRequestSelectionItem(@Nullable PaymentSelection paymentSelection) {
        InstalmentViewState.Provider provider;
        FinancingProvider financingProvider;
        String paymentMethodGroupId = paymentSelection != null ? paymentSelection.getPaymentMethodGroupId() : null;
        if (paymentSelection == null || paymentMethodGroupId == null) {
            return PaymentUpdateState.SkipState.INSTANCE;
        }
        PaymentSelection.InstallmentsSelection installmentsSelection = paymentSelection instanceof PaymentSelection.InstallmentsSelection ? (PaymentSelection.InstallmentsSelection) paymentSelection : null;
        String providerId = (installmentsSelection == null || (provider = installmentsSelection.getSelectedProvider()) == null || (financingProvider = provider.getProvider()) == null) ? null : financingProvider.getFinancingProviderId();
        return this.labelFormatter.isInstalmentAllowed(paymentSelection.getPaymentOptionKey().getType(), providerId) ? new PaymentUpdateState.UpdateState(new SelectedPaymentMethodGroup(paymentMethodGroupId, providerId)) : PaymentUpdateState.SkipState.INSTANCE;
    }
}
