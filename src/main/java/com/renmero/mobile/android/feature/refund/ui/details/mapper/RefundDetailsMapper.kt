/*
 * Converts a domain RefundDetails into the display model for a refund request's details screen.
 * Most fields are copied directly, and two are derived: the description is dropped when it only
 * repeats the category, and resolveStatus folds the four domain statuses into the three UI ones.
 */
package com.renmero.mobile.android.feature.refund.ui.details.mapper

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.lib.refund.ui.mapper.RefundUiMapper
import com.renmero.mobile.android.lib.refund.ui.model.RefundRequestDetailsUIModel

internal class RefundDetailsMapper @javax.inject.Inject constructor() : RefundUiMapper {

    override fun toUiModel(details: RefundDetails): RefundRequestDetailsUIModel {
        return with(details) {
            // The description becomes null when it equals the category, so a category "Damaged"
            // with description "Damaged" shows only once.
            RefundRequestDetailsUIModel(
                productId = id,
                imageUrl = imageUrl,
                title = title,
                quantity = quantity,
                requestReasonCategory = requestReasonCategory,
                requestReasonDescription = requestReasonDescription
                    .takeUnless { it == requestReasonCategory },
                requestReasonNote = requestReasonNote,
                rejectionReasonNote = rejectionReasonNote,
                status = resolveStatus(details),
            )
        }
    }

    private fun resolveStatus(details: RefundDetails): RefundRequestDetailsUIModel.RefundRequestStatus =
        when (details.status) {
            RefundDetails.RefundStatus.APPROVED -> RefundRequestDetailsUIModel.RefundRequestStatus.Accepted
            RefundDetails.RefundStatus.REJECTED -> RefundRequestDetailsUIModel.RefundRequestStatus.Rejected
            RefundDetails.RefundStatus.PENDING -> RefundRequestDetailsUIModel.RefundRequestStatus.Pending
            // UNKNOWN has no UI status of its own and is shown as Rejected; with no else branch, a
            // new domain status will not compile until it is mapped here.
            RefundDetails.RefundStatus.UNKNOWN -> RefundRequestDetailsUIModel.RefundRequestStatus.Rejected
        }
}
