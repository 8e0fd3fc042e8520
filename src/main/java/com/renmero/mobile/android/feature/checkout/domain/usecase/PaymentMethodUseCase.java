/*
 * Turns a PaymentSelection into a Result that holds either a WalletDetails.SelectedPayment or a
 * PlaceOrderError failure. mapPaymentMethod switches on the subtype code from
 * PaymentResultCodeMapper, and wallet items, installment selections and other selections each fill
 * different SelectedPayment fields. Installment selections go through mapCardPayment, which also
 * needs a chosen financing provider. The class holds no state, so its calls can come in any order.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import app.core.si;

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingPlan;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;
import javax.inject.Inject;

public final class PaymentMethodUseCase {

    @Inject
    public PaymentMethodUseCase() {
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Fails with MissingInstallment when no provider is selected or the selected one has no
     * FinancingProvider. A chosen plan option is optional and adds only its plan id, which stays
     * null without one. The boolean is stored as the SelectedPayment flag.
     */
    public final Result mapCardPayment(PaymentSelection.InstallmentsSelection installmentsSelection, boolean z) {
        InstalmentViewState.Provider selectedProvider = installmentsSelection.getSelectedProvider();
        FinancingProvider provider = selectedProvider != null ? selectedProvider.getProvider() : null;
        if (provider != null) {
            String name = installmentsSelection.getPaymentOptionKey().getType().name();
            String typeName = installmentsSelection.getPaymentOptionKey().getTypeName();
            String financingProviderId = provider.getFinancingProviderId();
            InstalmentViewState.PlanOption selectedPlanOption = installmentsSelection.getSelectedPlanOption();
            FinancingPlan planOption = selectedPlanOption != null ? selectedPlanOption.getPlanOption() : null;
            return ResultUtils.success(new WalletDetails.SelectedPayment(name, typeName, planOption != null ? planOption.getPlanId() : null, financingProviderId, Boolean.valueOf(z), null));
        }
        return ResultUtils.failure(CheckoutEffect.PlaceOrderError.MissingInstallment.INSTANCE);
    }

    public final Result mapPaymentMethod(PaymentSelection paymentSelection, boolean z) {
        PaymentMethodDetails paymentOptionKey;
        PaymentMethodGroupType type;
        boolean z2;
        if (paymentSelection != null && (paymentOptionKey = paymentSelection.getPaymentOptionKey()) != null) {
            type = paymentOptionKey.getType();
        } else {
            type = null;
        }
        // The flag passed on is true only for a PAY_NOW selection with z set. For example, a
        // PAY_NOW OtherSelection with z true yields a SelectedPayment with flag TRUE, and the same
        // selection with z false yields FALSE.
        if (type == PaymentMethodGroupType.PAY_NOW && z) {
            z2 = true;
        } else {
            z2 = false;
        }
        // Starting at index 0 lets every subtype match: -1 for null, 0 for a wallet item, 1 for
        // installments, 2 for other, and -2 for none of these.
        int paymentResultCode = PaymentResultCodeMapper.toPaymentResultCode(paymentSelection, 0);
        if (paymentResultCode != -1) {
            if (paymentResultCode != 0) {
                if (paymentResultCode != 1) {
                    if (paymentResultCode == 2) {
                        PaymentSelection.OtherSelection otherSelection = (PaymentSelection.OtherSelection) paymentSelection;
                        return ResultUtils.success(new WalletDetails.SelectedPayment(otherSelection.getPaymentOptionKey().getType().name(), otherSelection.getPaymentOptionKey().getTypeName(), null, null, Boolean.valueOf(z2), null));
                    }
                    // Reached only for -2, a selection of no known subtype. It returns null after
                    // the si.a() call, and a null Result passed to
                    // PlaceOrderUseCase.handleValidationResult also ends in that method's last
                    // branch.
                    si.a();
                    return null;
                }
                return mapCardPayment((PaymentSelection.InstallmentsSelection) paymentSelection, z2);
            }
            PaymentSelection.WalletItemSelection walletItemSelection = (PaymentSelection.WalletItemSelection) paymentSelection;
            // Wallet items send their stored payment method id and leave the plan, provider and
            // flag null, so z has no effect on this path.
            return ResultUtils.success(new WalletDetails.SelectedPayment(walletItemSelection.getPaymentOptionKey().getType().name(), walletItemSelection.getPaymentOptionKey().getTypeName(), null, null, null, walletItemSelection.getPaymentMethodId()));
        }
        // Code -1 means the selection is null.
        return ResultUtils.failure(CheckoutEffect.PlaceOrderError.NoPaymentMethodSelected.INSTANCE);
    }
}
