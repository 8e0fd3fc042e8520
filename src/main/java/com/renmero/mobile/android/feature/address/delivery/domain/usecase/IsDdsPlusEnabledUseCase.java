/*
 * Reports whether the DDS_PLUS flow applies: true only when the user is logged in and the DDS_PLUS
 * feature flag is on.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.domain.AddressFeatureFlag;

public final class IsDdsPlusEnabledUseCase implements AddressFeatureFlag {
    public final IsFeatureEnabledUseCase featureFlags;
    public final AuthPreferences userPreferences;

    @javax.inject.Inject
    public IsDdsPlusEnabledUseCase(IsFeatureEnabledUseCase isFeatureEnabledUseCase, AuthPreferences authPreferences) {
        this.featureFlags = isFeatureEnabledUseCase;
        this.userPreferences = authPreferences;
    }

    @Override
    public boolean invoke() {
        // The && short-circuits, so the feature flag is never queried for a logged-out user, and
        // either check failing gives false.
        return this.userPreferences.isLoggedIn() && this.featureFlags.isEnabled(FeatureFlag.DDS_PLUS);
    }
}
