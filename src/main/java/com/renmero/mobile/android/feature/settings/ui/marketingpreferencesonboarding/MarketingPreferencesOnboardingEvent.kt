package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

/** One-shot actions of the marketing preferences onboarding, posted by its view model. */
internal sealed interface MarketingPreferencesOnboardingEvent {
    /** Closes the screen's host (the dialog or the activity). */
    data object CloseHost : MarketingPreferencesOnboardingEvent

    /** Opens the system notification settings of the app. */
    data object OpenSettings : MarketingPreferencesOnboardingEvent
}
