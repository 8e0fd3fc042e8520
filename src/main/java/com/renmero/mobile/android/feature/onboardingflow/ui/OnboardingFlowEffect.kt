package com.renmero.mobile.android.feature.onboardingflow.ui

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection

/**
 * What the onboarding flow asks the main screen to show next: one of its incentives, the marketing
 * preferences onboarding with its loaded section, or nothing more.
 */
sealed class OnboardingFlowEffect {
    data object NotificationsIncentive : OnboardingFlowEffect()

    data object MarketingPreferencesIncentive : OnboardingFlowEffect()

    data class SettingsLoaded(val section: NotificationPreferencesSection.OspManaged) : OnboardingFlowEffect()

    data object NoElement : OnboardingFlowEffect()
}
