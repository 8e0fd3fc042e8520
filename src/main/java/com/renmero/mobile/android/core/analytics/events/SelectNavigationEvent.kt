/*
 * Builds a Google Analytics navigation-selection event for the Firebase reporter.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectNavigationEventV1

data class SelectNavigationEvent(
    private val location: ComponentLocation,
    private val source: ComponentLocation.ComponentSection,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A new SelectNavigationEventV1 is built on each read. The section's value goes to its
     * location, and the component location's value goes to its name.
     */
    override val config: GoogleAnalyticsEvent get() = SelectNavigationEventV1(
        location = source.value,
        name = location.value,
    )
}
