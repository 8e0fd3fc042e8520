/*
 * Result of a refund submission, pairing the expected review duration with the item selections
 * that were submitted.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel

data class SubmitRefundRequestResponse(
    val expectedRefundReviewTime: RefundDurationModel,
    val selectedItems: List<SelectRefundItemRequest>,
)
