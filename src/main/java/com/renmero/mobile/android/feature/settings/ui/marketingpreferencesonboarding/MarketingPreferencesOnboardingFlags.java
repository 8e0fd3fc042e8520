/*
 * Feature switch whose isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding;

public abstract class MarketingPreferencesOnboardingFlags {
    public static boolean isEnabled() {
        return true;
    }
}
