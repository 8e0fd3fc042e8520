/*
 * Checks one fixed flag, FeatureFlag.DARK_MODE, by delegating to the injected
 * IsFeatureEnabledUseCase, so the answer follows whatever rule that checker applies.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

public final class IsDarkModeFeatureEnabledUseCaseImpl implements IsDarkModeFeatureEnabledUseCase {
    public final IsFeatureEnabledUseCase isFeatureEnabled;

    @javax.inject.Inject
    public IsDarkModeFeatureEnabledUseCaseImpl(IsFeatureEnabledUseCase isFeatureEnabled) {
        this.isFeatureEnabled = isFeatureEnabled;
    }

    @Override // com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCase
    public boolean invoke() {
        // Passing a single flag through the varargs call makes the result exactly that flag's
        // state.
        return this.isFeatureEnabled.isEnabled(FeatureFlag.DARK_MODE);
    }
}
