/*
 * Inputs needed to open the refund bottom sheet for one product: its delivery date, the categories
 * to offer, and the order id carried for analytics.
 */
package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem
import java.time.ZonedDateTime

data class RefundBottomSheetConfig(
    val deliveryDate: ZonedDateTime,
    val product: RefundableItem,
    val categories: List<RefundCategory>,
    val analyticsData: AnalyticsData
) {

    data class AnalyticsData(
        val orderId: String
    )
}
