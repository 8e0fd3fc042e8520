/*
 * Builds the basket stack by hand on one unconfined scope and a LocalServer per test instance,
 * then drives it only through use cases. setQuantity (AddBasketItemUseCase) and removeProduct push
 * changes, and observeBasket reads the repository's basket flow. A change travels from the use
 * case into BasketUpdateRepository, then through BasketRepository2 and Retrofit to the server's
 * cart. Tests check both the server state and the basket that flows back. The scope, repository,
 * updater and loading holder are shared by several collaborators, so they all work on one basket
 * state.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.data.BasketDataModule
import com.renmero.mobile.android.feature.basket.data.BasketUpdateRepository
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService
import com.renmero.mobile.android.feature.basket.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketItemGrouper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.ErrorStore
import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.ProductMapStore
import com.renmero.mobile.android.feature.basket.data.repository.SubstitutionCache
import com.renmero.mobile.android.feature.basket.domain.model.BasketTotalsTracker
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper as OrderAnalyticsMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The basket view models' use cases as BasketUseCaseModule binds them, over the app's basket data layer (BasketDataModule's
 * mappers, BasketRepository2, BasketUpdateRepository) and Retrofit to the stand-in: a quantity set from the basket reaches
 * the stand-in's cart and comes back to the observed basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketUseCasesStandInTest {
    /**
     * Started when the instance is made. JUnit creates a fresh instance per test, so each test
     * gets its own server and cart, which tearDown stops.
     */
    private val server = LocalServer().start()
    // Unconfined: BasketUpdateRepository's collector subscribes while it is made, so no change is emitted before it listens
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * One summary mapper instance feeds both the module's DTO mapper and the model mappers built
     * inline below.
     */
    private val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
    /**
     * Only the remote side goes over the network, through CartService on Retrofit pointed at the
     * local server. All three scopes of AppCoroutinesScope are the one unconfined scope.
     */
    private val repository = BasketRepository2(
        BasketRemoteDataSource(standInRetrofit(server).create(CartService::class.java)), BasketStateStore(),
        BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(), BasketDetailsMapper(OrderAnalyticsMapper(), productMapper(ApplicationProvider.getApplicationContext())),
            BasketCollectionMapper(),
        ),
        BasketErrorMapper(BasketCollectionMapper()), unused(), BasketCollectionMapper(), TickerFactory(), AppCoroutinesScope(scope, scope, scope),
    )
    /**
     * Shared by the emitter, BasketUpdateRepository and BasketItemQuantityUseCase, so all three
     * work on one BasketStateStoreWithUpdates.
     */
    private val updater = BasketUpdater(BasketStateStoreWithUpdates())
    private val loading = LoadingStateHolder()
    private val cache = ProductMapStore()
    /**
     * The emitter gets the same repository, updater, product map store and loading holder that
     * BasketUpdateRepository uses.
     */
    private val emitter = BasketEmitter(repository, updater, BasketTotalsTracker(), cache, loading, fake())
    private val errors = BasketErrorHandler(loading, ErrorStore(scope))
    /**
     * Passed to AddBasketItemUseCase as its data source, so every change setQuantity makes reaches
     * this repository. It is given the shared repository, updater, emitter, loading holder and
     * error handler.
     */
    private val localDataSource = BasketUpdateRepository(
        repository, updater, scope, BasketAddItemsToSlotUseCase(repository, SubstitutionCache()), emitter, EmitCartUseCase(repository, updater, unused()),
        BasketItemMapper(), BasketItemGrouper(), ItemCounter(), loading, BasketStateHolder(), errors,
    )
    /**
     * Typed as BasketItemUseCase, so invoke is called through that interface's signature.
     */
    private val setQuantity: BasketItemUseCase = AddBasketItemUseCase(fake(), BasketTotalsTracker(), AnalyticsMapper(), localDataSource)
    private val observeBasket: ObserveItemsUseCase = BasketFlowUseCase2(repository)
    /**
     * Built over setQuantity, so a removal goes through the same use case as an add. The quantity
     * use case is given the shared updater.
     */
    private val removeProduct = RemoveProductUseCase(
        setQuantity, BasketItemQuantityUseCase(updater), { null }, EventIdProvider { UUID.randomUUID() }, stub<ConfigModel>(),
    )

    /**
     * Cancels the scope first so the repository's coroutines stop before the server they call is
     * stopped.
     */
    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    /**
     * Only the id and the quantity in BasketInfo vary; every price is zero GBP and the other
     * fields are fixed values.
     */
    private fun product(id: String, quantity: Int): ProductItem {
        val zero = Money.zero(CurrencyUnit.GBP)
        return ProductItem(
            productId = id, retailerProductId = id, placementTrackId = null, description = id, productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(quantity, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
            isVerifiedPurchase = false, categoryPath = emptyList(),
        )
    }

    /**
     * Asks for a change of delta units to the product from the SMART_BASKET page, with a fresh
     * UUID on each call.
     */
    private fun change(product: ProductItem, delta: Int) = setQuantity.invoke(
        PageId.SMART_BASKET.id, UUID.randomUUID(), product, true, delta, null, AnalyticsProductListData(null, 0), "ADD", true,
    )

    /**
     * Blocks until the observed basket is non-null and matches. After 10 seconds withTimeout
     * throws, failing the test instead of hanging.
     */
    private fun awaitBasket(matches: (Basket) -> Boolean): Basket = runBlocking {
        withTimeout(10_000) { observeBasket().filterNotNull().first(matches) }
    }

    @Test
    fun settingAQuantityChangesTheCartLineAndTotal() {
        // Seeds the server's cart with one unit so the change starts from a non-empty line.
        server.state.basket["p-1001"] = 1

        // The product's BasketInfo shows 1 and the delta is 2, so both the server and the observed
        // basket should end at 3.
        change(product("p-1001", 1), 2)

        val basket = awaitBasket { it.quantitiesByProductId["p-1001"] == 3 }
        assertEquals(3, server.state.basket["p-1001"])
        // 6.30 is the total after promotions that the server computes for the three units.
        assertEquals(BigDecimal("6.30"), basket.totals.itemPriceAfterPromos.amount)
    }

    @Test
    fun removingTheLastItemEmptiesTheBasket() {
        server.state.basket["p-1003"] = 1
        // Raises the line to 2 and waits for it, so the removal below starts from a basket the app
        // has already observed.
        change(product("p-1003", 1), 1)
        awaitBasket { it.quantitiesByProductId["p-1003"] == 2 }

        // Removes the product whose BasketInfo shows 2, its full quantity; the test expects the
        // server's line to reach zero.
        removeProduct.trackItem(UUID.randomUUID(), product("p-1003", 2), false, AnalyticsProductListData(null, 0))

        // Waits for an observed basket with no items, then checks that both the server's cart and
        // the quantity map are empty.
        val basket = awaitBasket { it.items.isEmpty() }
        assertTrue(server.state.basket.isEmpty())
        assertTrue(basket.quantitiesByProductId.isEmpty())
    }
}
