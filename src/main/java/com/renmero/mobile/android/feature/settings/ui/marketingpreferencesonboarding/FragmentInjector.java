package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public interface FragmentInjector {
    /**
     * The fragment's injectOnce casts the generated component to this type.
     */
    void injectFragment(MarketingPreferencesOnboardingFragment fragment);
}
