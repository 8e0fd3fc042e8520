/*
 * Decides checkout eligibility from a single string, which must be non-empty only while the
 * BILLING_ADDRESS_REQUIRED flag is on.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.usecase.EligibilityCheck;

import javax.inject.Inject;

public final class BillingAddressUseCase implements EligibilityCheck {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public BillingAddressUseCase(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Override // com.renmero.mobile.android.lib.checkout.usecase.EligibilityCheck
    public boolean isEligible(String str) {
        if (this.featureFlags.isEnabled(FeatureFlag.BILLING_ADDRESS_REQUIRED)) {
            return str != null && str.length() != 0;
        }
        return true;
    }
}
