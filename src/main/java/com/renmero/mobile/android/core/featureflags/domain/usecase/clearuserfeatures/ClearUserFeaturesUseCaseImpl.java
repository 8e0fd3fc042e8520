/*
 * Suspending use case that runs the repository's fetchFeatures call and reports completion as
 * Unit, handing the suspension marker back unchanged so the coroutine machinery can resume the
 * caller later.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures;

import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ClearUserFeaturesUseCaseImpl implements ClearUserFeaturesUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public ClearUserFeaturesUseCaseImpl(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCase
    public Object invoke(Continuation continuation) {
        // The caller's continuation is passed straight through, so the repository call resumes the
        // same coroutine when it finishes.
        Object fetchFeatures = this.repository.fetchFeatures(continuation);
        // A result equal to IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through; any other result is replaced by Unit.INSTANCE.
        return fetchFeatures == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? fetchFeatures : Unit.INSTANCE;
    }
}
