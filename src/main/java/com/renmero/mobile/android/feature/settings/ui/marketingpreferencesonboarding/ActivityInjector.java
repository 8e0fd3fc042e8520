/*
 * Hilt entry point in the activity component through which the generated base class injects
 * MarketingPreferencesOnboardingActivity.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ActivityInjector {
    void injectActivity(MarketingPreferencesOnboardingActivity activity);
}
