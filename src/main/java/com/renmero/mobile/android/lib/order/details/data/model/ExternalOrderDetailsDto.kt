/*
 * Groups a placed order's summary, products, optional grouped products and missed promotions for
 * deserialization.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import kotlinx.serialization.Serializable

/**
 * A missing missedPromotions key decodes to an empty list, but groupedProducts has no default and
 * must be present, even if null.
 */
@Serializable
public data class ExternalOrderDetailsDto(
    val summary: PlacedOrderSummaryDto,
    val items: List<OrderDetailsProductDto>,
    val groupedProducts: GroupedProductsDto?,
    val missedPromotions: List<PromotionDto> = emptyList(),
)
