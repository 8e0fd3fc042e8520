package com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import kotlin.Unit;
import kotlin.coroutines.f;
import kotlin.coroutines.intrinsics.c;

public final class UpdateUserFeatureUseCaseImpl implements UpdateUserFeatureUseCase {
    public final FeatureFlagsRepository repository;

    public UpdateUserFeatureUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase
    public Object invoke(String featureId, boolean isEnabled, f continuation) {
        // The id is passed unchanged, so an unknown id is the repository's concern.
        Object featureEnabled = this.repository.setFeatureEnabled(featureId, isEnabled, continuation);
        // Passes the result through only when it equals c.g(); any other outcome is reported as
        // Unit.a.
        return featureEnabled == c.g() ? featureEnabled : Unit.a;
    }
}
