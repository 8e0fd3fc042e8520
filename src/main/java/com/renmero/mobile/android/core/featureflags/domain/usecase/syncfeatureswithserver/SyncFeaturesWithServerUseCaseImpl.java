/*
 * Supplies the status stream by returning the repository's observeEnabledFeatures Flow, handed
 * back without being collected or transformed here.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import kotlinx.coroutines.flow.Flow;

public final class SyncFeaturesWithServerUseCaseImpl implements SyncFeaturesWithServerUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public SyncFeaturesWithServerUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
    public Flow invoke() {
        return this.repository.observeEnabledFeatures();
    }
}
