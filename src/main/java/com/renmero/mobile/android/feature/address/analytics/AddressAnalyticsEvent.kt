/*
 * Wraps an address event name as an analytics Event that is reported to Firebase under that name
 * with an empty payload; equality, hashing and printing all depend only on that name.
 */
package com.renmero.mobile.android.feature.address.analytics

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices

class AddressAnalyticsEvent(
    val eventName: String,
) : Event(), FirebaseReportable {

    /**
     * The services argument is not read, and every event carries an empty bundle.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent =
        FirebaseAnalyticsEvent(
            eventName = eventName,
            payload = bundleOf(),
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another AddressAnalyticsEvent can match, so a different Event type is never equal,
        // even when it has the same name.
        if (other !is AddressAnalyticsEvent) return false

        if (eventName != other.eventName) return false

        return true
    }

    /**
     * Hashes only the name, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String = "AddressAnalyticsEvent(eventName=$eventName)"
}
