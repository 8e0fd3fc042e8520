/*
 * Builds the initial onboarding view state from navigation arguments held in a SavedStateHandle.
 * The section comes from the fragment args read from the handle, and both boolean fields start as
 * false. provideState just delegates to createState.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

import androidx.lifecycle.SavedStateHandle;

public abstract class OnboardingStateProviders {

    public static final MarketingPreferencesOnboardingViewState createState(SavedStateHandle savedStateHandle) {
        return new MarketingPreferencesOnboardingViewState(MarketingPreferencesOnboardingFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle).getSection(), false, false);
    }

    public static final MarketingPreferencesOnboardingViewState provideState(SavedStateHandle savedStateHandle) {
        return createState(savedStateHandle);
    }
}
