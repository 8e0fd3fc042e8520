/*
 * Groups placed order summaries from serialized data into three lists: upcoming, delivered and
 * scratched.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderSummaryDto
import kotlinx.serialization.Serializable

@Serializable
data class RecentOrdersDto(
    val upcoming: List<PlacedOrderSummaryDto>,
    val delivered: List<PlacedOrderSummaryDto>,
    val scratched: List<PlacedOrderSummaryDto>,
)
