package com.renmero.mobile.android.service.analytics

import android.os.Bundle

/**
 * Turns one kind of event into the name and parameters logged to Firebase.
 */
interface FirebaseAnalyticsMapper {
    fun map(event: Event): FirebaseAnalyticsEvent

    data class FirebaseAnalyticsEvent(val eventName: String, val payload: Bundle)
}
