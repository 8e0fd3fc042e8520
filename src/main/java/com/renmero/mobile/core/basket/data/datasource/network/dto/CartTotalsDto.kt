/*
 * Carries a cart's monetary totals from the network, with every amount as a Joda Money value and
 * the tax totals and taxation details allowed to be null.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxationDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class CartTotalsDto(
    @Contextual val savingsPrice: Money,
    @Contextual val itemPriceAfterPromos: Money,
    @Contextual val itemsRetailPrice: Money,
    @Contextual val finalPrice: Money,
    @Contextual val totalPrice: Money,
    val taxesTotals: TaxesTotalsDto?,
    val taxation: TaxationDto?,
    @Contextual val displayFinalPrice: Money,
)
