/*
 * Reacts to an onboarding element's state change by switching one stored preference to true,
 * chosen by which element changed. No branch here sets a flag back to false.
 */
package com.renmero.mobile.android.feature.onboardingflow.domain.usecase;

import app.core.si;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement;
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener;
import javax.inject.Inject;

public final class MarkOnboardingItemCompletedUseCase implements OnboardingStateListener {

    public final AppPreferences preferences;

    @Override
    public void onStateChanged(OnboardingFlowElement item) {
        // Example: a change on MarketingPreferencesOnboarding sets only tracking allowed to true,
        // leaving the notifications and marketing-prompt flags as they were.
        switch (item) {
            case NotificationsIncentive:
                preferences.setNotificationsEnabled(true);
                break;
            case MarketingPreferencesIncentive:
                preferences.setHasSeenMarketingPreferencesPrompt(true);
                break;
            case MarketingPreferencesOnboarding:
                preferences.setTrackingAllowed(true);
                break;
            default:
                si.a();
                break;
        }
    }

    @Inject
    public MarkOnboardingItemCompletedUseCase(AppPreferences preferences) {
        this.preferences = preferences;
    }
}
