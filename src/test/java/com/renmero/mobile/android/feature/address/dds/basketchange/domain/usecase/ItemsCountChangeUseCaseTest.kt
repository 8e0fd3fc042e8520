/*
 * Feeds ItemsCountChangeUseCase a fixed sequence of baskets and collects everything it emits.
 * basket varies only the item count and the order id, so equality tells the emitted baskets apart.
 * changes wires the use case to a basket flow, an auth flow that emits nothing and a login flag,
 * then collects with runBlocking. Since every flow completes, toList returns.
 */
package com.renmero.mobile.android.feature.address.dds.basketchange.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** The basket change that offers a delivery destination: only a logged-in basket going from empty to filled counts. */
class ItemsCountChangeUseCaseTest {

    private val zero = Money.zero(CurrencyUnit.EUR)

    /**
     * Items are numbered by index, and orderId includes the count, so baskets with equal counts
     * compare equal.
     */
    private fun basket(items: Int) = Basket(
        synchronized = true, itemsPerGroups = listOf(Basket.ItemsPerGroup(null, List(items) { Basket.Item("r$it", "p$it", 1, 0, false, null) })),
        totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-$items", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
    )

    private fun changes(loggedIn: Boolean, vararg baskets: Basket): List<Basket> {
        val useCase = ItemsCountChangeUseCase(
            { flowOf(*baskets) },
            // No auth change arrives, so one run of the basket stream is counted.
            stub<LoginUseCase> { if (it == "observeAuthState") emptyFlow<LoginUseCase.AuthState>() else null },
            stub<AuthPreferences> { if (it == "isLoggedIn") loggedIn else null },
        )
        return runBlocking { useCase().toList() }
    }

    @Test
    fun onlyAnEmptyBasketFillingUpCounts() {
        val filled = basket(2)
        // Counts 1, 0, 2, 3: only the step from 0 to 2 goes from empty to filled, so only the
        // two-item basket is emitted; the leading 1 has no empty basket before it.
        assertEquals(listOf(filled), changes(true, basket(1), basket(0), filled, basket(3)))
        // A single filled basket with no empty one before it emits nothing.
        assertEquals(emptyList<Basket>(), changes(true, basket(2)))
        // The step from 0 to 1 would count, but the user is logged out, so nothing is emitted.
        assertEquals(emptyList<Basket>(), changes(false, basket(0), basket(1)))
    }
}
