/*
 * Contract that each analytics backend implements, with one call for old-style page views and one
 * for every other event.
 */
package com.renmero.mobile.android.analytics.reporters

import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.service.analytics.Event

interface AnalyticsReporter {
    fun reportOldPageView(event: OldPageViewEvent)
    fun reportEvent(event: Event)
}
