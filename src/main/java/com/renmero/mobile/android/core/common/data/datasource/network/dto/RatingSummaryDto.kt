/*
 * Serializable rating summary: the overall rating is kept as a String, plus an Int count.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatingSummaryDto(
    val overallRating: String,
    val count: Int,
)
