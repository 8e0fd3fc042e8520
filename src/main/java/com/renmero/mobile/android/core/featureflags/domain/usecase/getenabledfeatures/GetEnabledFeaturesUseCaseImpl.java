/*
 * Returns the repository's enabled-feature set directly, with no filtering or copying in between,
 * so callers get exactly the set the repository hands out.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import java.util.Set;
import javax.inject.Inject;

public final class GetEnabledFeaturesUseCaseImpl implements GetEnabledFeaturesUseCase {
    public final FeatureFlagsRepository repository;

    @Inject
    public GetEnabledFeaturesUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCase
    public Set invoke() {
        return this.repository.getEnabledFeatures();
    }
}
