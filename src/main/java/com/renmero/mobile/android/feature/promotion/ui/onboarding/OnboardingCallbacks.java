/*
 * Callbacks that a promotion onboarding card reports through, each carrying its
 * OnboardingCardType; the checked callback also passes the new boolean state.
 */
package com.renmero.mobile.android.feature.promotion.ui.onboarding;

import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType;

public interface OnboardingCallbacks {
    void onPromotionChecked(boolean isChecked, OnboardingCardType cardType);

    void onPromotionDismissed(OnboardingCardType cardType);

    void onPromotionSelected(OnboardingCardType cardType);

    void onPromotionShown(OnboardingCardType cardType);
}
