/*
 * Contract for a suspending operation that takes only a coroutine continuation.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures;

import kotlin.coroutines.Continuation;

public interface ClearUserFeaturesUseCase {
    Object invoke(Continuation continuation);
}
