/*
 * Answers a feature search by passing the query unchanged to the repository's getFeatureOptions
 * and returning that list as it is.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import java.util.List;

public final class GetFeaturesMatchingQueryUseCaseImpl implements GetFeaturesMatchingQueryUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public GetFeaturesMatchingQueryUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCase
    public List getFeaturesMatching(String query) {
        // Nothing is checked here, so how empty or null queries behave is decided by the
        // repository.
        return this.repository.getFeatureOptions(query);
    }
}
