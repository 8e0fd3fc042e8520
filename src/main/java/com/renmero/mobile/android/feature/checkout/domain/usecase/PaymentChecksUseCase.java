/*
 * Answers the FeatureCheck contract from a string, a boolean and two feature flags.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck;
import javax.inject.Inject;

public final class PaymentChecksUseCase implements FeatureCheck {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public PaymentChecksUseCase(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override // com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
    public boolean isFeatureEnabled(String str, boolean z) {
        if (str != null) {
            return false;
        }
        return this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS) && this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECK_PRESERVE) && !z;
    }
}
