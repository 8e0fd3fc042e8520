/*
 * Contract for a suspending operation driven only by a coroutine continuation.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver;

import kotlin.coroutines.Continuation;

public interface SyncFeaturesWithServerCoroutineUseCase {
    Object invoke(Continuation continuation);
}
