/*
 * Supplies the AddressSupplier by handing the feature flag use case and config to
 * AddressModule.AddressProviders.createSearchUseCase. A null result fails in
 * checkNotNullFromProvides instead of entering the graph.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.address.domain.AddressSupplier;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

public abstract class AddressRepositoryModule implements dagger.internal.Provider {
    public static AddressSupplier provideAddressRepository(final IsFeatureEnabledUseCase isFeatureEnabledUseCase, final ConfigModel configModel) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AddressModule.AddressProviders.createSearchUseCase(isFeatureEnabledUseCase, configModel));
    }
}
