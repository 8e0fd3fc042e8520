package com.renmero.mobile.android.analytics

/**
 * Schedules the upload of the stored web analytics events; called after each event is stored.
 */
interface AnalyticsTaskBuilder {
    fun schedule()
}
