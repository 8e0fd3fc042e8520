/*
 * Reports loyalty as available only when the stored promo-applied preference is true and the
 * loyalty redeeming feature flag is on. It reads the same preference as the payment check but uses
 * a different flag.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyAvailableCheck;
import javax.inject.Inject;

public final class LoyaltyRedeemingEnabledUseCase implements IsLoyaltyAvailableCheck {
    public final IsFeatureEnabledUseCase featureFlags;
    public final AppPreferences preferences;

    @Inject
    public LoyaltyRedeemingEnabledUseCase(AppPreferences appPreferences, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.preferences = appPreferences;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    @Override
    public boolean invoke() {
        // The feature flag is consulted only after the preference is true.
        return this.preferences.isPromoApplied() && this.featureFlags.isEnabled(FeatureFlag.LOYALTY_REDEEMING);
    }
}
