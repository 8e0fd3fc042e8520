/*
 * Serializable totals for an order group: three Money amounts and a taxes totals object.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class OrderGroupTotalsDto(
  @Contextual val itemPriceAfterPromos: Money,
  @Contextual val totalPrice: Money,
  @Contextual val finalPrice: Money,
  val taxesTotals: TaxesTotalsDto,
)
