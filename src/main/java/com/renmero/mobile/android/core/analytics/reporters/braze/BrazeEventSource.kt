/*
 * Declares one read-only property, events2, through which an implementer supplies its
 * BrazeAnalyticsEvent.
 */
package com.renmero.mobile.android.core.analytics.reporters.braze

interface BrazeEventSource {
    val events2: BrazeAnalyticsEvent
}
