/*
 * Serializable singleton analytics event carrying only its fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public object CookiesDidomiEventV1 : GoogleAnalyticsEvent {
    override val event: String = "cookies_didomi"
}
