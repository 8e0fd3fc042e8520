package com.renmero.mobile.android.service.analytics

/**
 * Turns one kind of event into the JSON stored for the web analytics endpoint.
 */
interface WebAnalyticsMapper {
    fun map(event: Event): String
}
