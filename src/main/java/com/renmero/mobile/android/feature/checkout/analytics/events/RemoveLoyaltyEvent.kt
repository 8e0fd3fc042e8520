/*
 * Reports removal of a loyalty amount to Firebase as a RemoveLoyaltyEventV1.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.RemoveLoyaltyEventV1

data class RemoveLoyaltyEvent(
    val transactionId: String?,
    val loyaltyAmount: Double?,
    val groupId: String?,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A new RemoveLoyaltyEventV1 is built on each read. A null amount becomes 0.0 and a null
     * transaction id becomes an empty string, while groupId passes through, null included.
     */
    override val config
        get() = RemoveLoyaltyEventV1(
            groupID = groupId,
            loyaltyAmount = loyaltyAmount ?: 0.0,
            ospTransactionID = transactionId.orEmpty(),
        )
}
