/*
 * Drives BasketRegionChangeUseCase.reset(true) over a real BasketRepository2, BasketEmitter,
 * updater and loading holder. The service, DTO mapper, cache, region listener and error handler
 * are faked to record what reaches them. reset returns the recorded calls as strings in the order
 * they happened, ending with the updater's basket and the loading value. Each assertion therefore
 * checks both which collaborators ran and their order. Work runs on Dispatchers.Default, so the
 * helper polls for the last expected call before reading state.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketLocalCache
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.Basket
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A region change resets the basket of a logged-in customer: the cache is cleared, the basket shows loading, and the
 * reloaded basket is emitted (with the user flag reaching the region check) or its failure handed to the error handler.
 * A logged-out customer's basket is left alone.
 */
class BasketRegionChangeUseCaseTest {

    /**
     * One fixed basket: its orderId "order" is what the final entry reports once the updater holds
     * it, and its region id "north" is what the region listener records.
     */
    private val basket = Money.zero(CurrencyUnit.GBP).let { zero ->
        Basket(
            synchronized = true, itemsPerGroups = emptyList(),
            totals = Totals(zero, zero, zero, zero, zero, zero, null),
            checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
            checkoutCorrelationId = "correlation", orderId = "order", isCheckedOut = false,
            isOrderEdit = false, orderEditChangesBy = null, region = Region("north", "North", "n"),
            shippingGroupType = "standard", orderEditExpired = false,
        )
    }

    private fun reset(loggedIn: Boolean, load: Any): List<String> {
        // Copy-on-write, because coroutines on Dispatchers.Default append to the list while this
        // thread polls and reads it.
        val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // loadBasket answers with the given Result, which is Success or Failure depending on the
        // case.
        val service = fake<BasketService> { name, _ -> if (name == "loadBasket") load else null }
        // mapBasketSimple returns the fixed basket whatever it is given.
        val mapper = fake<BasketDtoMapper> { name, _ -> if (name == "mapBasketSimple") basket else null }
        val repository = BasketRepository2(
            service, BasketStateStore(), mapper, BasketErrorMapper(BasketCollectionMapper()), unused(), BasketCollectionMapper(), TickerFactory(),
            AppCoroutinesScope(scope, scope, scope),
        )
        val loading = LoadingStateHolder()
        val cache = fake<BasketLocalCache> { name, _ -> calls += "cache $name"; null }
        val updater = BasketUpdater(BasketStateStoreWithUpdates())
        // Records the listener's method name, the region id from the first argument, the second
        // argument and the loading value at that moment. This is how the test shows loading is
        // still on when the region check runs.
        val region = fake<RegionChangeListener> { name, args -> calls += "$name ${(args!![0] as Region).regionId} ${args[1]} while loading ${loading.getLoading().value}"; null }
        val emitter = BasketEmitter(repository, updater, fake { _, _ -> null }, cache, loading, region)
        val errors = BasketErrorHandler { calls += "error ${it.message}" }
        val io = Dispatchers.Default
        try {
            BasketRegionChangeUseCase(
                fake<AuthPreferences> { name, _ -> if (name == "isLoggedIn") loggedIn else null }, repository, cache, loading, emitter, errors, scope,
                AppCoroutinesDispatchers(io, io, io),
            ).reset(true)
            // The emit sets the updater's basket before it clears loading and saves the cache: wait for its last step.
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 10 ms until an error or the cache save has been recorded, giving up
            // after 10 seconds. For a logged-out customer nothing is awaited.
            while (loggedIn && calls.none { it.startsWith("error") || it == "cache saveBasket" } && System.currentTimeMillis() < deadline) Thread.sleep(10)
            // Extra pause so that calls landing after the awaited one, and any stray work in the
            // logged-out case, are recorded before the final snapshot.
            Thread.sleep(50)
            calls += "basket ${updater.basket?.orderId} loading ${loading.getLoading().value}"
        } finally {
            // Cancelling in finally stops any coroutine still running in the shared scope, even if
            // reset throws.
            scope.cancel()
        }
        return calls
    }

    @Test
    fun aLoggedInBasketIsReloadedAndALoggedOutOneLeftAlone() {
        // On success the cache is cleared first. The region listener then sees north with the flag
        // true while loading is still on, and the cache saves. At the end the updater holds
        // "order" with loading off.
        assertEquals(
            listOf("cache clear", "applyRegionChange north true while loading true", "cache saveBasket", "basket order loading false"),
            reset(loggedIn = true, load = Result.Success(null)),
        )
        // On failure, after the clear, the handler gets the IOException's message. The updater
        // never receives a basket, and loading is left on.
        assertEquals(
            listOf("cache clear", "error offline", "basket null loading true"),
            reset(loggedIn = true, load = Result.Failure(IOException("offline"))),
        )
        // When logged out, no collaborator is called at all and loading is never switched on.
        assertEquals(listOf("basket null loading false"), reset(loggedIn = false, load = Result.Success(null)))
    }
}
