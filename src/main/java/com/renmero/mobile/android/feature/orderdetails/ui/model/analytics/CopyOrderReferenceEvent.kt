/*
 * Models the analytics event for copying an order reference on the order details screen, and turns
 * it into a Firebase event through the FirebaseReportable contract.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.model.analytics

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import java.util.UUID

data class CopyOrderReferenceEvent(
    val pageViewId: UUID,
) : Event(), FirebaseReportable {
    /**
     * The payload is fixed: the shared event name universal_analytics_event with category
     * OrderDetailsClick and action copyOrderReference. Every instance therefore produces the same
     * Firebase event, whatever its pageViewId.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent =
        FirebaseAnalyticsEvent(
            eventName = "universal_analytics_event",
            payload =
                bundleOf(
                    "eventCategory" to "OrderDetailsClick",
                    "eventAction" to "copyOrderReference",
                ),
        )
}
