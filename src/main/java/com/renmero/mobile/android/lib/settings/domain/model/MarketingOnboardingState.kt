package com.renmero.mobile.android.lib.settings.domain.model

/**
 * Whether the marketing preferences onboarding is to be shown: unavailable, already completed, or
 * required with the onboarding-marketing section it shows.
 */
sealed class MarketingOnboardingState {
    data object Unavailable : MarketingOnboardingState()

    data object Completed : MarketingOnboardingState()

    data class Required(val section: NotificationPreferencesSection.OspManaged) : MarketingOnboardingState()
}
