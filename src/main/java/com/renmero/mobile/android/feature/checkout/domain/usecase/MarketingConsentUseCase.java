/*
 * Maps two booleans to a CheckoutState; the VOUCHER_MARKETING_CONSENTS flag decides whether the
 * second one counts.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.model.CheckoutState;
import javax.inject.Inject;

public final class MarketingConsentUseCase {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public MarketingConsentUseCase(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * z false gives Default whatever z2 is. z true gives Unavailable only when the flag is on and
     * z2 is true, and Empty otherwise, so (true, true) with the flag off gives Empty.
     */
    public final CheckoutState resolveMarketingConsent(boolean z, boolean z2) {
        if (!z) {
            return CheckoutState.Default.INSTANCE;
        }
        if (this.featureFlags.isEnabled(FeatureFlag.VOUCHER_MARKETING_CONSENTS) && z2) {
            return CheckoutState.Unavailable.INSTANCE;
        }
        return CheckoutState.Empty.INSTANCE;
    }
}
