/*
 * Checks checkMaxNumberItemsReached against a config of 5 per product and 10 in the basket. The
 * current basket is built from item quantities or is null, and true means the change is blocked.
 * In these calls the first argument is the product's quantity and the second the change.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.Basket
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The counter's limit rule: an increase is blocked past the per-product quantity or past the basket's item count; a decrease never is. */
class CheckBasketMaxNumberItemsReachedUseCaseImplTest {

    private val config: Config = fake { name, _ -> when (name) { "maxQuantityPerProduct" -> 5; "maxItemsInBasket" -> 10; else -> null } }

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

    /**
     * The basket fake answers getCurrentBasket with the given basket and returns null for anything
     * else.
     */
    private fun useCase(basket: Basket?) =
        CheckBasketMaxNumberItemsReachedUseCaseImpl(fake { name, _ -> if (name == "getCurrentBasket") basket else null }, config)

    @Test
    fun increasesAreBlockedAtEitherLimitAndDecreasesNever() {
        val basket = basketOf(4, 4)
        // The basket holds 8. Adding 1 to 4 gives 5 for the product and 9 for the basket, both
        // within limits. Adding 2 gives 6, which passes 5.
        assertFalse(useCase(basket).checkMaxNumberItemsReached(4, 1))
        assertTrue(useCase(basket).checkMaxNumberItemsReached(4, 2))
        // The basket holds 9. The product reaches 1 + 2 = 3, which is fine, but the basket reaches
        // 9 + 2 = 11, which passes 10.
        assertTrue(useCase(basketOf(4, 5)).checkMaxNumberItemsReached(1, 2))
        // Both limits are already passed, yet a decrease of 1 is allowed. With no basket, 0 + 5
        // meets both limits exactly and is allowed.
        assertFalse(useCase(basketOf(6, 6)).checkMaxNumberItemsReached(6, -1))
        assertFalse(useCase(null).checkMaxNumberItemsReached(0, 5))
    }
}
