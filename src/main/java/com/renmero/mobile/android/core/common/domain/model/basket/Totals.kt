package com.renmero.mobile.android.core.common.domain.model.basket

import com.renmero.mobile.android.core.common.domain.Taxation
import org.joda.money.g

/**
 * taxes defaults to an empty list, so callers without tax lines may omit it.
 */
data class Totals(
    val savingsPrice: g,
    val itemPriceAfterPromos: g,
    val itemsRetailPrice: g,
    val finalPrice: g,
    val displayFinalPrice: g,
    val subTotal: g,
    val taxation: Taxation?,
    val taxes: List<Tax> = emptyList()
)
