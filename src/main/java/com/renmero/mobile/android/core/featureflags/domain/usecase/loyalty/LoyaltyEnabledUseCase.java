/*
 * Loyalty condition that holds only when a promo is recorded as applied in app preferences and the
 * LOYALTY_EARNINGS flag is enabled.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.loyalty;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import javax.inject.Inject;

public final class LoyaltyEnabledUseCase implements LoyaltyCondition {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final AppPreferences preferences;

    @Inject
    public LoyaltyEnabledUseCase(AppPreferences preferences, IsFeatureEnabledUseCase isFeatureEnabled) {
        this.preferences = preferences;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    @Override // com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition
    public boolean invoke() {
        // The && short-circuits, so the flag checker is not consulted while isPromoApplied is
        // false; swapping the operands would query the flag on every call. Example: promo applied
        // but flag off gives false.
        return this.preferences.isPromoApplied() && this.isFeatureEnabled.isEnabled(FeatureFlag.LOYALTY_EARNINGS);
    }
}
