/*
 * Analytics event for using a promotion code, whose Firebase config is rebuilt as a
 * UsePromotionCodeEventV1 on every access.
 */
package com.renmero.mobile.android.feature.voucher.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.UsePromotionCodeEventV1

data class UsePromotionCodeEvent(
    val transactionId: String?,
    val groupId: String?,
    val voucherId: String?
) : AnalyticsEvent(), FirebaseReporterConfig {
    /**
     * Null voucher and transaction ids become empty strings, while a null groupId passes through
     * unchanged.
     */
    override val config: GoogleAnalyticsEvent
        get() = UsePromotionCodeEventV1(
            groupID = groupId,
            id = voucherId.orEmpty(),
            ospTransactionID = transactionId.orEmpty()
        )
}
