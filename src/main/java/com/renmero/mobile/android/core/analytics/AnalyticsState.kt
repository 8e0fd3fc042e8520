package com.renmero.mobile.android.core.analytics

/**
 * Whether events can be reported now: consent still awaited, consent denied, no user yet, or a
 * session whose id the events are reported under.
 */
sealed class AnalyticsState {
    object NoConsentState : AnalyticsState()

    object ConsentDeniedState : AnalyticsState()

    object NoUserState : AnalyticsState()

    data class SessionState(val sessionId: String) : AnalyticsState()
}
