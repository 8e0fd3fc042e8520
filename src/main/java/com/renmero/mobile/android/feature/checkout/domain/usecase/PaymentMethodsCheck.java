/*
 * Reports whether an order has any payment checks in use, reading a different source depending on
 * PAYMENT_CHECKS_REARCHITECTURE.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks;
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import javax.inject.Inject;

public final class PaymentMethodsCheck {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public PaymentMethodsCheck(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * Flag on: true when payment's removed collection is non-empty, and paymentChecks is not read.
     * Flag off: true when the redeemed checks used in the order are non-empty, and payment is not
     * read.
     */
    public final boolean hasPaymentMethods(PaymentChecks paymentChecks, SimplifiedPaymentChecks payment) {
        if (this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            return !payment.getRemoved().isEmpty();
        }
        return !paymentChecks.getChecksUsedInOrder().getRedeemed().isEmpty();
    }
}
