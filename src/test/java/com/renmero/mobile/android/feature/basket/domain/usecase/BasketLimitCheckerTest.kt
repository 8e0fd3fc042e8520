/*
 * Checks BasketLimitChecker's areEqual against a configuration whose getMaxBasketQuantity is 10.
 * The basket snapshot is either null or built from item quantities, and true means the add is
 * refused.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.Basket
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product page's add limit: an add is refused when the product's quantity or the basket's total plus the add passes the basket maximum. */
class BasketLimitCheckerTest {

    private val config: ConfigModel = fake { name, _ -> if (name == "getMaxBasketQuantity") 10 else null }

    /**
     * Each quantity becomes one item with ids r<i> and p<i>, all in a single group, and every
     * money value is zero.
     */
    private fun basketOf(vararg quantities: Int): Basket {
        val zero = Money.zero(CurrencyUnit.EUR)
        return Basket(
            synchronized = true,
            itemsPerGroups = listOf(Basket.ItemsPerGroup(null, quantities.mapIndexed { i, q -> Basket.Item("r$i", "p$i", q, 0, false, null) })),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false,
            isOrderEdit = false, orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
        )
    }

    private fun checker(basket: Basket?) = BasketLimitChecker(BasketSnapshotProvider { basket }, config)

    @Test
    fun anAddPastTheBasketMaximumIsRefused() {
        // With no basket, product 9 plus 2 is 11, which is past 10, so it is refused. In basket 4
        // + 5 = 9, adding 2 gives 11, also refused. Adding 1 gives exactly 10 and is allowed. With
        // no basket, 0 plus 10 is also exactly 10 and allowed.
        assertTrue(checker(null).areEqual(9, 2))
        assertTrue(checker(basketOf(4, 5)).areEqual(0, 2))
        assertFalse(checker(basketOf(4, 5)).areEqual(0, 1))
        assertFalse(checker(null).areEqual(0, 10))
    }
}
