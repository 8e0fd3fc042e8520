/*
 * Static setter used during member injection to store an OnboardingGuard in the fragment's guard
 * field.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public abstract class FragmentMembersInjector {
    public static void injectGuard(MarketingPreferencesOnboardingFragment instance, OnboardingGuard guard) {
        instance.guard = guard;
    }
}
