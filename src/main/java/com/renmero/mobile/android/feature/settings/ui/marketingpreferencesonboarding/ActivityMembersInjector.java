/*
 * Static setter used during member injection to store an OnboardingGuard in the activity's
 * presentationGuard field.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public abstract class ActivityMembersInjector {
    public static void injectGuard(MarketingPreferencesOnboardingActivity instance, OnboardingGuard guard) {
        instance.presentationGuard = guard;
    }
}
