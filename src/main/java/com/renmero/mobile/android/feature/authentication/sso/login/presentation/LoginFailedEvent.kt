/*
 * Analytics event for a failed login that reports to Firebase as a Universal Analytics event with
 * a fixed category and action and the failure reason as its label.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UniversalAnalyticsEventEventV1

data class LoginFailedEvent(val reason: String) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A new event object is built on every read.
     */
    override val config: GoogleAnalyticsEvent
        get() = UniversalAnalyticsEventEventV1(
            eventCategory = "LoginFailure",
            eventAction = "Login",
            eventLabel = reason,
        )
}
