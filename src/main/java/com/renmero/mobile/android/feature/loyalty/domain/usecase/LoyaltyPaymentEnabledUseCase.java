/*
 * Answers both the loyalty-user check and the points-enabled check with one condition: the stored
 * promo-applied preference must be true and the loyalty payment feature flag must be enabled.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsWaonPointsEnabledUseCase;
import javax.inject.Inject;

public final class LoyaltyPaymentEnabledUseCase implements IsLoyaltyUserCheck, IsWaonPointsEnabledUseCase {
    public final IsFeatureEnabledUseCase featureFlags;
    public final AppPreferences preferences;

    @Inject
    public LoyaltyPaymentEnabledUseCase(AppPreferences appPreferences, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.preferences = appPreferences;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    @Override
    public boolean invoke() {
        // The preference is read first and short-circuits, so the feature flag is not queried when
        // the preference is false; for example, preference true with the flag off gives false.
        return this.preferences.isPromoApplied() && this.featureFlags.isEnabled(FeatureFlag.LOYALTY_PAYMENT);
    }
}
