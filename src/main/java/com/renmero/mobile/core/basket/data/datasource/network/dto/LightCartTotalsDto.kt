/*
 * Holds a cart's price totals, decoded from a network response, as Joda Money amounts with
 * optional taxation.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Decoding these Money fields needs a contextual serializer registered in the Json module, and it
 * fails without one.
 */
@Serializable
data class LightCartTotalsDto(
    @Contextual val savingsPrice: Money,
    @Contextual val itemPriceAfterPromos: Money,
    @Contextual val itemsRetailPrice: Money,
    val taxation: TaxationDto?,
)
