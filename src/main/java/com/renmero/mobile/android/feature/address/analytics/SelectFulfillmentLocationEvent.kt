/*
 * Records a fulfilment location choice and exposes it through config as a
 * SelectFulfillmentLocationEventV1, rebuilt on each read.
 */
package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectFulfillmentLocationEventV1

data class SelectFulfillmentLocationEvent(
    val method: String,
    val fulfillmentLocationId: String,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Named arguments pin fulfillmentLocationId to the fulfillmentLocationID parameter, and method
     * to method.
     */
    override val config: GoogleAnalyticsEvent get() = SelectFulfillmentLocationEventV1(
        fulfillmentLocationID = fulfillmentLocationId,
        method = method,
    )
}
