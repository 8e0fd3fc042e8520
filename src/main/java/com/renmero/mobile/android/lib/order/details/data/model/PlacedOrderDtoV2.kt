/*
 * Holds a placed order as decoded by kotlinx.serialization, with its money amounts as Joda Money
 * values, its tax and payment details, and flags for whether it can be edited or rebooked.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.MultiPaymentInfoDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class PlacedOrderDtoV2(
    val id: String,
    @Contextual val retailPrice: Money,
    @Contextual val finalPrice: Money,
    @Contextual val totalPrice: Money,
    @Contextual val itemPriceAfterPromos: Money,
    val taxesTotals: TaxesTotalsDto,
    val status: String,
    val statusMessage: String,
    val isSeasonalSlot: Boolean,
    val buybacks: BuyBackDto,
    val orderLevelPromotions: List<OrderLevelPromotionDto>,
    @Contextual val grossTotal: Money,
    @Contextual val netTotal: Money,
    val totalPriceTaxation: TaxationDto?,
    val isEditable: Boolean?,
    val isEditRestrictedDueToPendingPayment: Boolean,
    val hasProductsAtRisk: Boolean?,
    val isRebookable: Boolean?,
    val items: Int?,
    val delivery: DeliveryDto?,
    val external: Boolean?,
    val hasReceipt: Boolean?,
    val multiPaymentInfo: MultiPaymentInfoDto?,
    val customerHasSeenProductsAtRisk: Boolean?,
)
