/*
 * Picks the string resource for the map lookup hint from one feature flag, which is read through
 * the injected use case on every request.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

public final class ReverseGeocodingHintProvider {

    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;

    public ReverseGeocodingHintProvider(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
    }

    public final int getReverseGeocodingHintResId() {
        // The flag is a disabling switch, so when it is enabled the hint without reverse geocoding
        // is chosen.
        if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.MAP_LOOKUP_REVERSE_GEOCODING_DISABLED)) {
            return ResourceIds.map_lookup_hint_without_reverse_geocoding;
        }
        return ResourceIds.map_lookup_hint;
    }
}
