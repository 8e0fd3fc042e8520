/*
 * UI state for one refund request: product, quantity, reason and rejection texts, and a status.
 */
package com.renmero.mobile.android.lib.refund.ui.model

import com.renmero.mobile.android.core.ResourceIds

data class RefundRequestDetailsUIModel(
    val productId: String,
    val imageUrl: String?,
    val title: String,
    val quantity: Int,
    val requestReasonCategory: String,
    val requestReasonDescription: String?,
    val requestReasonNote: String?,
    val rejectionReasonNote: String?,
    val status: RefundRequestStatus,
) {

  /**
   * Closed set of three statuses, each carrying a ResourceIds value as code; a when over them
   * needs no else.
   */
  sealed class RefundRequestStatus(val code: Int) {
    data object Pending : RefundRequestStatus(ResourceIds.refundStatusPending)

    data object Accepted : RefundRequestStatus(ResourceIds.refundStatusAccepted)

    data object Rejected : RefundRequestStatus(ResourceIds.refundStatusRejected)
  }
}
