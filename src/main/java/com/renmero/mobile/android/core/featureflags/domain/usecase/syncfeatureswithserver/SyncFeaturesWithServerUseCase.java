/*
 * Contract exposing feature-flag status as a Flow of FeatureFlagsStatus values for callers to
 * collect.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver;

import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus;

import kotlinx.coroutines.flow.Flow;

public interface SyncFeaturesWithServerUseCase {
    Flow<FeatureFlagsStatus> invoke();
}
