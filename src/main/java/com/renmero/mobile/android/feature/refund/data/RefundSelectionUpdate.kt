/*
 * Pairs the requests to submit with the index of the item that changed.
 */
package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest

data class RefundSelectionUpdate(
    val requests: Collection<SelectRefundItemRequest>,
    val updatedIndex: Int,
)
