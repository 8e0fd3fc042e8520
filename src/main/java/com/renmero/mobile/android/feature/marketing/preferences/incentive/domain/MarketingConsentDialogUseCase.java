package com.renmero.mobile.android.feature.marketing.preferences.incentive.domain;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.domain.IncentiveEnabledCheck;
import javax.inject.Inject;

public final class MarketingConsentDialogUseCase implements IncentiveEnabledCheck {

    public final IsFeatureEnabledUseCase featureFlags;

    public final AppPreferences preferences;

    @Inject
    public MarketingConsentDialogUseCase(IsFeatureEnabledUseCase featureFlags, AppPreferences preferences) {
        featureFlags.getClass();
        preferences.getClass();
        this.featureFlags = featureFlags;
        this.preferences = preferences;
    }

    /**
     * True only when MARKETING_CONSENT_DIALOG is enabled and the user has not yet seen the
     * marketing preferences prompt. For example, enabled with seen false gives true.
     */
    @Override
    public boolean invoke() {
        // Both values are read before combining them.
        boolean enabled = this.featureFlags.isEnabled(FeatureFlag.MARKETING_CONSENT_DIALOG);
        boolean seen = this.preferences.getHasSeenMarketingPreferencesPrompt();
        // A user who saw the prompt never gets the dialog again, whatever the flag says.
        return enabled && !seen;
    }
}
