/*
 * Decides whether to show the DDS_PLUS prompt and marks it as shown. It requires a logged-in user,
 * the DDS_PLUS flag and a current basket. It reads and writes one boolean in app preferences, so
 * each call can change what the next call returns.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.domain.AddressSearchFlag;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class ShouldShowDdsPlusPromptUseCase implements AddressSearchFlag {

    public final IsFeatureEnabledUseCase featureFlags;

    public final BasketSnapshotProvider basket;
    public final AppPreferences settings;

    public final AuthPreferences userPreferences;

    public ShouldShowDdsPlusPromptUseCase(IsFeatureEnabledUseCase isFeatureEnabledUseCase, AppPreferences appPreferences, AuthPreferences authPreferences, BasketSnapshotProvider basketSnapshotProvider) {
        this.featureFlags = isFeatureEnabledUseCase;
        this.settings = appPreferences;
        this.userPreferences = authPreferences;
        this.basket = basketSnapshotProvider;
    }

    @Override
    public boolean invoke() {
        boolean z;
        // A logged-out user or a disabled flag returns false without touching the basket or the
        // preferences.
        if (this.userPreferences.isLoggedIn() && this.featureFlags.isEnabled(FeatureFlag.DDS_PLUS)) {
            Basket basket = this.basket.invoke();
            if (basket == null) {
                return false;
            }
            // The prompt is due only when the isDarkModeEnabled preference is still false and the
            // basket has no delivery destination id.
            if (!this.settings.isDarkModeEnabled() && basket.getDeliveryDestinationId() == null) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                // Setting the preference to true makes later calls return false. With no
                // destination, the first call returns true and the second returns false.
                this.settings.setDarkModeEnabled(true);
            }
            return z;
        }
        return false;
    }
}
