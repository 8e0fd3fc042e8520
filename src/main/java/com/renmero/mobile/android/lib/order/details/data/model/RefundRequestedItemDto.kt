package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * An item of a created refund request, with the fields the order details RefundMapper reads.
 * status is the raw server value; Status.fromValue gives UNKNOWN for a missing or unknown one.
 */
@Serializable
data class RefundRequestedItemDto(
    val id: String,
    val price: NetGrossPriceWithHintDto,
    val productName: String,
    val status: String? = null,
    val quantity: Int,
    val imagePath: String? = null,
    val reason: Reason,
    val createdDate: String? = null,
) {
    @Serializable
    data class Reason(
        val code: String,
        val title: String? = null,
        val message: String? = null,
    )

    enum class Status {
        APPROVED,
        REJECTED,
        PENDING,
        UNKNOWN;

        companion object {
            @JvmStatic
            fun fromValue(value: String?): Status = entries.firstOrNull { it.name == value } ?: UNKNOWN
        }
    }
}
