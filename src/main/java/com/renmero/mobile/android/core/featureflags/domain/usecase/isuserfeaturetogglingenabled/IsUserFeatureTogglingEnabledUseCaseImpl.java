/*
 * Reports whether toggling is enabled by calling the repository's static isTogglingEnabledDefault
 * helper.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

public final class IsUserFeatureTogglingEnabledUseCaseImpl implements IsUserFeatureTogglingEnabledUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public IsUserFeatureTogglingEnabledUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCase
    public boolean invoke() {
        // The arguments after the repository are fixed values, so every call asks the repository
        // the same question.
        return FeatureFlagsRepository.isTogglingEnabledDefault(this.repository, null, 1, null);
    }
}
