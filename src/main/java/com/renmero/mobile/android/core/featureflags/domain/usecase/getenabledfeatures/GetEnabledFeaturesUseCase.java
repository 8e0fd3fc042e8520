/*
 * Contract for a synchronous read of the set of enabled features.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures;

import java.util.Set;

public interface GetEnabledFeaturesUseCase {
    Set invoke();
}
