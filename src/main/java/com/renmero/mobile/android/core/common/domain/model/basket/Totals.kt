/*
 * Groups the basket's money amounts and optional taxation; taxes defaults to an empty list when
 * omitted. The total property reads finalPrice on each access, not displayFinalPrice or subTotal.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.Tax
import org.joda.money.Money

data class Totals(
    val savingsPrice: Money,
    val itemPriceAfterPromos: Money,
    val itemsRetailPrice: Money,
    val finalPrice: Money,
    val displayFinalPrice: Money,
    val subTotal: Money,
    val taxation: Taxation?,
    val taxes: List<Tax> = emptyList()
) {
    /** The basket total: the final price. */
    val total: Money get() = finalPrice
}
