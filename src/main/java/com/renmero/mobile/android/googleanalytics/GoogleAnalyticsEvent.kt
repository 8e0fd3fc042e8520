package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Sealed interface marker for Google Analytics events.
 */
@Serializable
sealed interface GoogleAnalyticsEvent {
    /**
     * Name of the event; every implementation must live in this package and module, since the
     * interface is sealed.
     */
    val event: String
}
