package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.settings.domain.usecase.FeatureToggle;
import javax.inject.Inject;

/**
 * Toggle that is on only for logged-in users who have not finished the marketing preferences
 * onboarding, with the new-content flag enabled.
 */
public final class NewContentEnabledUseCase implements FeatureToggle {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final AuthPreferences appPreferences;
    public final AppPreferences userPreferences;

    @Inject
    public NewContentEnabledUseCase(IsFeatureEnabledUseCase isFeatureEnabled, AppPreferences userPreferences, AuthPreferences appPreferences) {
        this.isFeatureEnabled = isFeatureEnabled;
        this.userPreferences = userPreferences;
        this.appPreferences = appPreferences;
    }

    @Override
    public boolean invoke() {
        boolean newContentFlag = isFeatureEnabled.isEnabled(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT);
        boolean onboardingShown = userPreferences.isTrackingAllowed();
        boolean isLoggedIn = appPreferences.isLoggedIn();
        // All three values are read on every call. Login state comes from the AuthPreferences
        // field, and the onboarding flag comes from the AppPreferences field.
        return newContentFlag && !onboardingShown && isLoggedIn;
    }
}
