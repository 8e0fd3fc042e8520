/*
 * Suspending use case that forwards a feature id and desired state to the repository's
 * setFeatureEnabled and reports completion as Unit, keeping the suspension marker intact so the
 * caller's coroutine can pause.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateUserFeatureUseCaseImpl implements UpdateUserFeatureUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public UpdateUserFeatureUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase
    public Object invoke(String featureId, boolean isEnabled, Continuation continuation) {
        // Arguments go through unchanged; the id is not checked, so an empty or unknown id is left
        // to the repository.
        Object featureEnabled = this.repository.setFeatureEnabled(featureId, isEnabled, continuation);
        // Passes the result through only when it equals IntrinsicsKt.getCOROUTINE_SUSPENDED(); any other outcome is reported as
        // Unit.INSTANCE.
        return featureEnabled == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? featureEnabled : Unit.INSTANCE;
    }
}
