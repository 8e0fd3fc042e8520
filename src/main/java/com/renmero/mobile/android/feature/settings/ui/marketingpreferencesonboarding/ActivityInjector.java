package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

/**
 * injectOnce casts the generated component to this type.
 */
public interface ActivityInjector {
    void injectActivity(MarketingPreferencesOnboardingActivity activity);
}
