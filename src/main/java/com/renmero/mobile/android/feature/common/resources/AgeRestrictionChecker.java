/*
 * Reports an age restriction when either a feature flag or a bundled resource switch says so.
 */
package com.renmero.mobile.android.feature.common.resources;

import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import javax.inject.Inject;

public final class AgeRestrictionChecker implements com.renmero.mobile.android.core.common.agerestriction.AgeRestrictionChecker {
    public final IsFeatureEnabledUseCase featureFlags;
    public final ResourceMapper resources;

    @Inject
    public AgeRestrictionChecker(IsFeatureEnabledUseCase featureFlags, ResourceMapper resources) {
        this.featureFlags = featureFlags;
        this.resources = resources;
    }

    @Override
    public boolean isRestricted() {
        // The flag is checked first and || short-circuits, so the resource is read only when
        // AGE_CONFIRMATION is off. The result is restricted if either is true and open only when
        // both are false.
        return this.featureFlags.isEnabled(FeatureFlag.AGE_CONFIRMATION) || this.resources.isAgeConfirmationSwitchOn();
    }
}
