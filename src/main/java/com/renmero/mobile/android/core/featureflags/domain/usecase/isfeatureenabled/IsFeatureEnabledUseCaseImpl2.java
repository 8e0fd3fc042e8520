/*
 * Answers whether all given flags are enabled by asking the repository about each flag's id in
 * turn.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository;

public final class IsFeatureEnabledUseCaseImpl2 implements IsFeatureEnabledUseCase {
    public final FeatureFlagsRepository repository;

    @javax.inject.Inject
    public IsFeatureEnabledUseCaseImpl2(FeatureFlagsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
    public boolean isEnabled(FeatureFlag... featureFlags) {
        // Stops at the first disabled flag; an empty argument list skips the loop and returns
        // true. Example: flags A on, B off, C on returns false after checking B, and C is never
        // queried.
        for (FeatureFlag featureFlag : featureFlags) {
            if (!this.repository.isFeatureEnabled(featureFlag.getId())) {
                return false;
            }
        }
        return true;
    }
}
