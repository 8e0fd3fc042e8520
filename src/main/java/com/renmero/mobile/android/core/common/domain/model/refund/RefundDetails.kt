package com.renmero.mobile.android.core.common.domain.model.refund

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A refund request already made for an order item, in the order RefundMapper builds it: the
 * reason's code, title and message become the category, description and note.
 */
@Parcelize
data class RefundDetails @JvmOverloads constructor(
    val id: String,
    val amount: RefundPrice,
    val title: String,
    val status: RefundStatus,
    val quantity: Int,
    val imageUrl: String?,
    val largeImageUrl: String?,
    val requestReasonCategory: String,
    val requestReasonDescription: String?,
    val requestReasonNote: String?,
    val createdDate: String?,
    val rejectionReasonNote: String? = null,
) : Parcelable {
    enum class RefundStatus {
        APPROVED,
        REJECTED,
        PENDING,
        UNKNOWN,
    }
}
