/*
 * Builds PaymentSelection.OtherSelection and WalletItemSelection values from one of three sources:
 * a payment method group, ready-made details, or a wallet payment method. The group path names its
 * type through PaymentMapperUtils.getPaymentTypeName.
 */
package com.renmero.mobile.android.feature.checkout.domain.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import javax.inject.Inject;

public final class PaymentSelectionMapper {

    @Inject
    public PaymentSelectionMapper() {
    }

    /**
     * Read by SelectedPaymentUseCase as its DEFAULT_MAPPER constant.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Same as wrapping PaymentMapperUtils.toPaymentInfo with the group's id and promotion flag, so
     * a Loyalty group carries its applicable type as the type name when it has one.
     */
    public final PaymentSelection.OtherSelection mapToPaymentSelection(PaymentMethodGroup paymentMethodGroup) {
        return new PaymentSelection.OtherSelection(new PaymentMethodDetails(paymentMethodGroup.getType(), PaymentMapperUtils.getPaymentTypeName(paymentMethodGroup)), paymentMethodGroup.getPaymentMethodGroupId(), paymentMethodGroup.getPromotionAvailable());
    }

    public final PaymentSelection.OtherSelection createPaymentSelection(PaymentMethodDetails paymentMethodDetails, String paymentOptionKey, boolean promotionAvailable) {
        return new PaymentSelection.OtherSelection(paymentMethodDetails, paymentOptionKey, promotionAvailable);
    }

    public final PaymentSelection.WalletItemSelection mapToWalletPayment(WalletDetails.PaymentMethod paymentMethod) {
        // The wallet method supplies its own type name; the third argument is always null and the
        // flag always false.
        return new PaymentSelection.WalletItemSelection(new PaymentMethodDetails(paymentMethod.getType(), paymentMethod.getTypeName()), paymentMethod.getId(), null, false);
    }
}
