/*
 * Chooses which source supplies a boolean for the checkout summary, switching on the
 * PAYMENT_CHECKS_REARCHITECTURE flag.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment;
import javax.inject.Inject;

public final class PaymentCheckSelector {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public PaymentCheckSelector(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * With the flag on, only payment is read and its getShowNoChecksWithOwned is returned. With
     * the flag off, only checksState is read and its getShowRedeemedSummary is returned, so the
     * other argument is never dereferenced.
     */
    public final boolean resolveBillingFlag(DiscountCardState.PaymentChecksState checksState, PaymentChecksPayment payment) {
        if (this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)) {
            return payment.getShowNoChecksWithOwned();
        }
        return checksState.getShowRedeemedSummary();
    }
}
