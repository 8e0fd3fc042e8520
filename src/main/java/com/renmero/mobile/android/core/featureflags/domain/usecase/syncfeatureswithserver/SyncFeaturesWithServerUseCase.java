package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver;

import kotlinx.coroutines.flow.f;

/**
 * invoke takes no continuation, unlike SyncFeaturesWithServerCoroutineUseCase.
 */
public interface SyncFeaturesWithServerUseCase {
    f invoke();
}
