package com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures;

import kotlin.coroutines.f;

/**
 * Clears user feature settings; invoke takes a continuation and returns Object.
 */
public interface ClearUserFeaturesUseCase {
    Object invoke(f continuation);
}
