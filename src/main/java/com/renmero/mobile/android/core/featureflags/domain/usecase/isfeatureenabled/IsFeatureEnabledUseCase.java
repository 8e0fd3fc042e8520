/*
 * Contract for checking one or more flags in one call; invoke forwards to isEnabled, so both
 * spellings give the same answer.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;

public interface IsFeatureEnabledUseCase {
    boolean isEnabled(FeatureFlag... featureFlags);

    /** Kotlin callers write {@code isFeatureEnabled(flag)}. */
    default boolean invoke(FeatureFlag... featureFlags) {
        return isEnabled(featureFlags);
    }
}
