/*
 * Describes an order-edit analytics event for the Firebase reporter; its config getter maps the
 * transaction id and optional group id onto an EditOrderEventV1 payload.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.EditOrderEventV1
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent

data class EditOrderEvent(val ospTransactionId: String, val groupId: String?) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A new payload is built on each read, and a null groupId passes through as null.
     */
    override val config: GoogleAnalyticsEvent
        get() = EditOrderEventV1(
            groupID = groupId,
            ospTransactionID = ospTransactionId
        )
}
