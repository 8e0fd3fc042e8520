/*
 * Decides whether the basket should be flagged as below the minimum needed to book a delivery
 * slot, combining a caller override, a feature flag, fulfillment data and whether the basket is
 * empty.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookSlotMinimumChecker {
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public BookSlotMinimumChecker(@NotNull IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.featureFlags = isFeatureEnabledUseCase;
    }

    public final boolean isBelowMinimumBookSlot(boolean emptyBasket, @Nullable Fulfillment fulfillment, boolean minimumOverride) {
        // True only when all four conditions hold. For example, a non-empty basket with no
        // fulfillment, the flag on and no override gives true. With an override, the flag is never
        // queried.
        return !minimumOverride &&
                featureFlags.isEnabled(FeatureFlag.BASKET_BOOK_SLOT_BELOW_MINIMUM) &&
                fulfillment == null &&
                !emptyBasket;
    }
}
