/*
 * Holds one page of past orders, grouped in lists under string keys, with a nullable pageToken, a
 * retention period string and optional total-price taxation.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedPastOrderDto(
    val orders: Map<String, List<PastOrderDto>>,
    val pageToken: String?,
    val retentionPeriod: String,
    val totalPriceTaxation: TaxationDto?,
)
