/*
 * Contract for observing a feature flag's state over time as a coroutine Flow.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;

import kotlinx.coroutines.flow.Flow;

public interface IsFeatureEnabledFlowUseCase {
    Flow observe(FeatureFlag featureFlag);
}
