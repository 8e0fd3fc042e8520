/*
 * Supplies the AddressFlow for address lookup. Each invoke reads a feature flag and the app config
 * afresh, with nothing cached, so the answer follows their current values.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.domain.AddressFlow;
import com.renmero.mobile.android.lib.address.domain.AddressSupplier;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import org.jetbrains.annotations.NotNull;

public final class AddressLookupModeProvider implements AddressSupplier {

    @NotNull
    public final ConfigModel appConfig;

    @NotNull
    public final IsFeatureEnabledUseCase featureToggles;

    public AddressLookupModeProvider(@NotNull IsFeatureEnabledUseCase isFeatureEnabledUseCase, @NotNull ConfigModel configModel) {
        this.featureToggles = isFeatureEnabledUseCase;
        this.appConfig = configModel;
    }

    @Override
    @NotNull
    public AddressFlow invoke() {
        // With SECONDARY_ADDRESS_LOOKUP_FLOW enabled, the config's secondary flow is used;
        // otherwise the main one is used. Both pass through AddressFlow.Companion.from.
        if (this.featureToggles.isEnabled(FeatureFlag.SECONDARY_ADDRESS_LOOKUP_FLOW)) {
            return AddressFlow.Companion.from(this.appConfig.getSecondaryAddressFlow());
        }
        return AddressFlow.Companion.from(this.appConfig.getAddressFlow());
    }
}
