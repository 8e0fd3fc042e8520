/*
 * Hilt entry point in the fragment component through which the generated base class injects
 * MarketingPreferencesOnboardingFragment.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentInjector {
    void injectFragment(MarketingPreferencesOnboardingFragment fragment);
}
