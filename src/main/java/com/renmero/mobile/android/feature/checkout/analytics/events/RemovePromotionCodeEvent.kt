/*
 * Reports removal of a promotion code to Firebase as a RemovePromotionCodeEventV1.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.RemovePromotionCodeEventV1

data class RemovePromotionCodeEvent(
    val transactionId: String?,
    val groupId: String?,
    val voucherId: String?,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A new RemovePromotionCodeEventV1 is built on each read. Only the voucher id is defaulted, to
     * an empty string when null, while group and transaction ids pass through, null included.
     */
    override val config
        get() = RemovePromotionCodeEventV1(
            groupID = groupId,
            id = voucherId.orEmpty(),
            ospTransactionID = transactionId,
        )
}
