/*
 * Describes the Firebase analytics event sent when merging a cart into an edited order is
 * confirmed.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.MergeCartEventV1

data class OnMergeCartConfirmedEvent(val activeCartCheckoutCorrelationId: String, val editedOrderId: String) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Maps editedOrderId to the transaction id and the active cart checkout id to the previous
     * transaction id, tagged with the fixed type edit-merge.
     */
    override val config: GoogleAnalyticsEvent
        get() = MergeCartEventV1(
            ospTransactionID = editedOrderId,
            previousTransactionID = activeCartCheckoutCorrelationId,
            type = "edit-merge"
        )
}
