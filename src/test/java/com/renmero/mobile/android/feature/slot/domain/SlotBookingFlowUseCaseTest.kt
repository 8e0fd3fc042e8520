/*
 * Tests SlotBookingFlowUseCase.loadSlotsFor by building a fresh use case for each load from a fake
 * slot source, a flag check over a given set and a fixed basket snapshot. The fake records the
 * first two arguments of every fetchSlotsForOrder call into fetched, and answers with the given
 * result or a success in the given mode. shown unwraps a success into CarriersState's selector
 * flag. Five loads cover each condition of the selector in turn, and a second test checks that a
 * fetch failure comes back unchanged.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.Basket
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** The slot booking flow: the delivery method selector shows only for a basket with no delivery destination, with its flag on, in DELIVERY_METHOD mode. */
class SlotBookingFlowUseCaseTest {

    /**
     * Zero euros fill every amount of the basket, since only its destination affects the selector.
     */
    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * The baskets differ only in deliveryDestinationId, and null stands for a basket with no
     * destination.
     */
    private fun basket(destination: String?) = Basket(
        synchronized = true, totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), deliveryDestinationId = destination, shippingGroupType = "standard",
    )
    /**
     * The list is shared by every load in a test, so fetched.first() holds the arguments of the
     * first load.
     */
    private val fetched = mutableListOf<List<Any?>>()

    /**
     * With answer left null, the fake answers with a success holding mode and no slots; a given
     * answer is returned as it is, which is how a failure reaches the use case.
     */
    private fun load(basket: Basket?, mode: SlotDisplayMode, flags: Set<FeatureFlag>, answer: Result<SlotConfiguration, Throwable>? = null): Result<*, *> {
        val slots = fake<SlotDataSource> { name, args ->
            if (name == "fetchSlotsForOrder") { fetched += listOf(args!![0], args[1]); answer ?: Result.Success(SlotConfiguration(mode, emptyList())) } else null
        }
        // The flag check is true only when every asked flag is in flags, so an empty set turns
        // every flag off; the basket provider hands back basket even when it is null.
        val useCase = SlotBookingFlowUseCase(slots, IsFeatureEnabledUseCase { asked -> asked.all { it in flags } }, BasketSnapshotProvider { basket }, unused())
        // runBlocking runs loadSlotsFor on the test thread and waits for its result.
        return runBlocking { useCase.loadSlotsFor("order-1") }
    }

    /**
     * The casts throw, failing the test, if the result is a failure or its data is not a
     * CarriersState.
     */
    private fun shown(result: Result<*, *>) = ((result as Result.Success<*>).data as CarriersState).showDeliveryMethodSelector

    @Test
    fun theSelectorShowsOnlyForABasketWithoutDestinationWithTheFlagInDeliveryMethodMode() {
        val flag = setOf(FeatureFlag.DELIVERY_METHOD_SELECTOR)
        assertEquals(true, shown(load(basket(null), SlotDisplayMode.DELIVERY_METHOD, flag)))
        // A missing basket counts as a basket with no destination, so the selector still shows.
        assertEquals(true, shown(load(null, SlotDisplayMode.DELIVERY_METHOD, flag)))
        // A basket with a destination hides the selector even with the flag on and the right mode.
        assertEquals(false, shown(load(basket("dest-1"), SlotDisplayMode.DELIVERY_METHOD, flag)))
        // CARRIER mode hides the selector even for a basket with no destination and the flag on.
        assertEquals(false, shown(load(basket(null), SlotDisplayMode.CARRIER, flag)))
        // With the flag off, the first three conditions alone do not show it.
        assertEquals(false, shown(load(basket(null), SlotDisplayMode.DELIVERY_METHOD, emptySet())))
        // The first fetch got the order id and true as its first two arguments.
        assertEquals(listOf<Any?>("order-1", true), fetched.first())
    }

    @Test
    fun aFailedFetchPassesThrough() {
        val error = IOException("offline")
        // The failure is compared by equality and holds the same IOException instance; with no
        // flags on, the selector plays no part in the expected result.
        assertEquals(Result.Failure(error), load(basket(null), SlotDisplayMode.DELIVERY_METHOD, emptySet(), Result.Failure(error)))
    }
}
