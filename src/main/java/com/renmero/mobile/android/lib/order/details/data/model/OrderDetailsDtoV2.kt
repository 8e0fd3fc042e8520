/*
 * Models an order-details payload decoded with kotlinx.serialization: a required placed-order
 * summary and item list, plus optional charges, savings, vouchers, loyalty, refund, billing,
 * grouping and missed-promotion sections.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupingDetailsDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Money has no built-in serializer, so the Json instance that decodes this must register a
 * contextual one. Under default Json settings, nullable fields without defaults still need their
 * key present; only missedPromotions and grouping may be left out, becoming an empty list and
 * null.
 */
@Serializable
data class OrderDetailsDtoV2(
    val summary: PlacedOrderDtoV2,
    val items: List<OrderDetailsProductDto>,
    val charges: List<ChargeDto>?,
    val totalSavings: @Contextual Money?,
    val vouchers: List<OrderDetailsVoucherDto>?,
    val loyalty: OrderDetailsLoyaltyDto?,
    val orderSummary: OrderSummaryDto?,
    val refundInfo: RefundInfoDto?,
    val billingAddressDetails: BillingAddressDto?,
    val groupedProducts: GroupedProductsDto?,
    val retailerRegionId: String?,
    val missedPromotions: List<PromotionDto> = emptyList(),
    val grouping: OrderGroupingDetailsDto? = null,
)
