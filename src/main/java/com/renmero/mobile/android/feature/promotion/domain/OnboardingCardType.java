package com.renmero.mobile.android.feature.promotion.domain;

import java.util.Locale;

/**
 * The onboarding cards of the coupons screen: the tutorial card and the launcher card.
 */
public enum OnboardingCardType {
    TUTORIAL_CARD,
    LAUNCHER_CARD;

    /**
     * The value reported under the TYPE field of the onboarding card events: the lower-case name.
     */
    public String toAnalyticsString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
