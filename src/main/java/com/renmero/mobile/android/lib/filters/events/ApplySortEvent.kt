/*
 * Wraps the sort option id and the location's value into an ApplySortEventV1 for the Firebase
 * reporter, building a new object on each read of config.
 */
package com.renmero.mobile.android.lib.filters.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.ApplySortEventV1

public data class ApplySortEvent(
    public val sortOptionId: String,
    public val location: ComponentLocation
) : AnalyticsEvent(), FirebaseReporterConfig {
    override val config: ApplySortEventV1
        get() = ApplySortEventV1(sortOptionId, location.value)
}
