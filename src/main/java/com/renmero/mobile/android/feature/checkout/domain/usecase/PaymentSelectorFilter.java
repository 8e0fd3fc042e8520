/*
 * Passes a total-may-change notice through only when it is present, the PAYMENT_SELECTOR feature
 * flag is on and the notice has both a card message and a modal; in every other case callers get
 * null.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import javax.inject.Inject;

public final class PaymentSelectorFilter {

    @NotNull
    public final IsFeatureEnabledUseCase featureFlags;
    public static final int FILTER_FLAGS = 8;

    @Inject
    public PaymentSelectorFilter(@NotNull IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    @Nullable
    public final CheckoutSummaryData.TotalMayChange filterPaymentMethod(@Nullable CheckoutSummaryData.TotalMayChange totalMayChange) {
        // The null check comes first, so the flag lookup and hasCardMessageAndModal are skipped
        // for a missing notice.
        if (totalMayChange == null || !this.featureFlags.isEnabled(FeatureFlag.PAYMENT_SELECTOR) || !totalMayChange.hasCardMessageAndModal()) {
            return null;
        }
        return totalMayChange;
    }
}
