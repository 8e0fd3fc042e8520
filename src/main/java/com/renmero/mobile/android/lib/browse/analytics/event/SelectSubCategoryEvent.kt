/*
 * Models the selection of a promotion as an analytics event that turns itself into a Firebase
 * event. Its six fields go into a bundle under a fixed event name. The view events rely on
 * separate mapper classes, but this one builds its own Firebase payload.
 */
package com.renmero.mobile.android.lib.browse.analytics.event

import androidx.core.os.bundleOf

import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices

data class SelectSubCategoryEvent(
    val eventAction: EventAction,
    val id: String,
    val type: String,
    val name: String,
    val creativeName: String,
    val creativeSlot: String,
) : Event(), FirebaseReportable {
    /**
     * The services argument is never read, so the result depends only on this event's fields.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent {
        // eventAction is sent as its name string, and every other field is copied unchanged under
        // a promotion_ or creative_ key.
        val params = bundleOf(
            "eventAction" to eventAction.name,
            "promotion_id" to id,
            "promotion_type" to type,
            "promotion_name" to name,
            "creative_name" to creativeName,
            "creative_slot" to creativeSlot,
        )
        // The event is reported as select_promotion, although the class name speaks of a
        // sub-category.
        return FirebaseAnalyticsEvent("select_promotion", params)
    }
}
