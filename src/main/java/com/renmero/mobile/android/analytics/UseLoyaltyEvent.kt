/*
 * Maps a loyalty use to the Firebase UseLoyaltyEventV1 payload. Each read of config builds a new
 * payload, a null loyalty amount is sent as 0.0, and null ids pass through unchanged.
 */
package com.renmero.mobile.android.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.UseLoyaltyEventV1

data class UseLoyaltyEvent(
    val transactionId: String?,
    val loyaltyAmount: Double?,
    val groupId: String?
) : AnalyticsEvent(), FirebaseReporterConfig {

    override val config: UseLoyaltyEventV1
        get() = UseLoyaltyEventV1(
            groupID = groupId,
            loyaltyAmount = loyaltyAmount ?: 0.0,
            ospTransactionID = transactionId
        )
}
