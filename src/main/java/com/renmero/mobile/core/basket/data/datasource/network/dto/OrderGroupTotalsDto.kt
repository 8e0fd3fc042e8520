package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
internal data class OrderGroupTotalsDto(
  @Contextual val itemPriceAfterPromos: g,
  @Contextual val totalPrice: g,
  @Contextual val finalPrice: g,
  val taxesTotals: TaxesTotalsDto,
)
