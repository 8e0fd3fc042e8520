/*
 * Provides an OnboardingCallbacks implementation whose four handlers have empty bodies, so
 * onboarding UI can be rendered with no side effects.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks

// Preview callbacks ignore all onboarding events.
private class CouponsScreenPreviewCallbacks : OnboardingCallbacks {
    override fun onPromotionSelected(onboardingCardType: OnboardingCardType) {}
    override fun onPromotionDismissed(onboardingCardType: OnboardingCardType) {}
    /**
     * showDialog is ignored as well, so no dialog is ever opened from here.
     */
    override fun onPromotionChecked(showDialog: Boolean, onboardingCardType: OnboardingCardType) {}
    override fun onPromotionShown(onboardingCardType: OnboardingCardType) {}
}
