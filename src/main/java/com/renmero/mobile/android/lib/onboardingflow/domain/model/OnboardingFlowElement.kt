package com.renmero.mobile.android.lib.onboardingflow.domain.model

/**
 * The steps of the onboarding flow, in the order NextOnboardingItemUseCase offers them.
 */
enum class OnboardingFlowElement {
    NotificationsIncentive,
    MarketingPreferencesOnboarding,
    MarketingPreferencesIncentive,
}
