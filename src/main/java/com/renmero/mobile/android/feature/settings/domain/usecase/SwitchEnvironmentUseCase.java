/*
 * Decides whether environment switching is offered in the menu, from a feature flag or the
 * currently selected server.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;

public final class SwitchEnvironmentUseCase {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final ServerSelector serverConfig;

    @javax.inject.Inject
    public SwitchEnvironmentUseCase(IsFeatureEnabledUseCase isFeatureEnabled, ServerSelector serverConfig) {
        this.isFeatureEnabled = isFeatureEnabled;
        this.serverConfig = serverConfig;
    }

    public boolean isSwitchEnvironmentEnabled() {
        // The flag is checked first, and the server is queried only when the flag is off. A
        // development server alone is enough to enable switching.
        return isFeatureEnabled.isEnabled(FeatureFlag.SWITCH_ENVIRONMENT) || serverConfig.getCurrentServer().isDevelopment();
    }
}
