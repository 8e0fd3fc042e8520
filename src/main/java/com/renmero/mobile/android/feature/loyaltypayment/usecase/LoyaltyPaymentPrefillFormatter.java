/*
 * Builds the prefill text for a loyalty points field: a non-null prefill wins and is printed as
 * its int; otherwise, with LOYALTY_PAYMENT_PREFILL on, the loyalty's max allowed points are used
 * if above zero; every other case gives an empty string.
 */
package com.renmero.mobile.android.feature.loyaltypayment.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty;

public final class LoyaltyPaymentPrefillFormatter {

    public final IsFeatureEnabledUseCase featureFlags;

    @javax.inject.Inject
    public LoyaltyPaymentPrefillFormatter(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    public final String formatPrefill(ConvertibleLoyalty loyalty, Integer prefill) {
        if (prefill != null) {
            return String.valueOf(prefill.intValue());
        }

        if (featureFlags.isEnabled(FeatureFlag.LOYALTY_PAYMENT_PREFILL)) {
            Number maxPrefill = loyalty.getMaxAllowedPoints();
            if (maxPrefill != null) {
                // intValue narrows the Number, so a Double 12.7 becomes 12, and 0.9 becomes 0 and
                // falls through to the empty string.
                int normalized = maxPrefill.intValue();
                if (normalized > 0) return String.valueOf(normalized);
            }
        }

        return "";
    }
}
