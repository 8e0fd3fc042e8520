/*
 * Static helper that stores the given ConsentManagerOneTrust in the activity's
 * consentManagerOneTrust field.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui;

public abstract class ConsentBannerInjectors {
    public static void injectViewModelFactory(ConsentBannerActivity consentBannerActivity, ConsentManagerOneTrust consentManagerOneTrust) {
        consentBannerActivity.consentManagerOneTrust = consentManagerOneTrust;
    }
}
