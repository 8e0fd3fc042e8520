package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Serializable

/**
 * The answer to a created refund request: how long its review is expected to take.
 */
@Serializable
data class CreateRefundRequestResponse(
    val duration: RefundDuration,
) {
    @Serializable
    data class RefundDuration(
        val value: Int,
        val unit: TimeUnit,
    ) {
        @Serializable
        enum class TimeUnit {
            DAYS,
            WORKING_DAYS,
            HOURS,
        }
    }
}
