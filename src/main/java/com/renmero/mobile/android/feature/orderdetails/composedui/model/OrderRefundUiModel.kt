/*
 * Holds an order's refund availability, the refund description text and its list of refund
 * requests, which may be null.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.lib.order.details.domain.model.RefundAvailability
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel

data class OrderRefundUiModel(
    val refundAvailability: RefundAvailability,
    val refundRequests: List<RefundUiModel>?,
    val refundDescription: String,
)
