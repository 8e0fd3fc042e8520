/*
 * Decides whether the favourites-on-offer feature applies by combining two feature flags with the
 * login state. It keeps no state beyond the two injected dependencies.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

public final class FavoritesOnOfferAvailability {
    public static final int DEFAULT_STATE;
    public final IsFeatureEnabledUseCase featureFlags;
    public final AuthPreferences preferences;

    static {
        DEFAULT_STATE = 0;
    }

    public FavoritesOnOfferAvailability(IsFeatureEnabledUseCase isFeatureEnabledUseCase, AuthPreferences authPreferences) {
        isFeatureEnabledUseCase.getClass();
        authPreferences.getClass();
        this.featureFlags = isFeatureEnabledUseCase;
        this.preferences = authPreferences;
    }

    public final boolean isEnabled() {
        // All three must hold: EXPERIMENT_FAVORITES_ON_OFFER on, HOME_PRODUCT_FILTER_EXPERIMENT
        // off, and the user logged in. Because && short-circuits, the later checks are read only
        // when the earlier ones pass.
        return this.featureFlags.isEnabled(FeatureFlag.EXPERIMENT_FAVORITES_ON_OFFER) && !this.featureFlags.isEnabled(FeatureFlag.HOME_PRODUCT_FILTER_EXPERIMENT) && this.preferences.isLoggedIn();
    }
}
