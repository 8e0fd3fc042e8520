package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest

/**
 * The requests to submit after a selection, and the position of the item just selected among them.
 */
data class RefundSelection(
    val requests: Collection<SelectRefundItemRequest>,
    val selectedItemsIndex: Int,
)
