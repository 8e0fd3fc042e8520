/*
 * Builds one BasketManager from real mappers, a repository and use cases over a single Retrofit to
 * the given LocalServer, so cart calls and order-detail calls reach the same server state. The
 * same loading holder, product cache and totals tracker are handed to the emitter, the refresh use
 * case and the manager, so they all share one instance of each. The caller's scope runs the
 * repository's coroutine scope and the error store, and the caller must cancel it. Constructor
 * arguments these paths do not set up are passed as unused() or null.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.ErrorStore
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.data.repository.ProductMapStore
import com.renmero.mobile.android.feature.basket.domain.model.BasketTotalsTracker
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketRefreshUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.CurrentBasketUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.LoadingScope
import com.renmero.mobile.android.feature.order.domain.usecase.OrderEditUseCase
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.OrderDetailsNetworkDataSource
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ConsentMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemCodeMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.LightweightOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper2
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsSectionsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RefundMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.OrderDetailsErrorMapper
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrderDetailsRepositoryImpl
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.data.BasketManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.robolectric.RuntimeEnvironment

/**
 * The app's basket manager as BasketDataModule makes it, over the app's Retrofit to the stand-in [server]: the active basket's
 * repository, stores and emitter, and the order edit (OrderEditUseCase over the order details API) for an order's basket.
 * The light cart is mapped by the app's BasketDtoMapper (BasketDataModule). Needs Robolectric (the order mapper takes
 * resources).
 */
fun standInBasketManager(server: LocalServer, scope: CoroutineScope): BasketManager {
    // One Retrofit creates both CartService and OrderDetailsApi, so the basket and the order edit
    // talk to the same server.
    val retrofit = standInRetrofit(server)
    // One BasketDataMapper is shared by the DTO mapper and both BasketModelMappers, so summaries
    // are mapped the same way everywhere.
    val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
    // The DTO mapper comes from the module's own provider, with arguments given by position; their
    // order must match provideBasketDtoMapper's parameters.
    val mapper = BasketDataModule.INSTANCE.provideBasketDtoMapper(
        PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
        BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(), BasketDetailsMapper(AnalyticsMapper(), unused()),
        BasketCollectionMapper(),
    )
    // Every slot of AppCoroutinesScope is the caller's scope, so cancelling that scope cancels
    // what the repository launches through it. The repository also gets its own new
    // BasketStateStore.
    val repository = BasketRepository2(
        BasketRemoteDataSource(retrofit.create(CartService::class.java)), BasketStateStore(), mapper, BasketErrorMapper(BasketCollectionMapper()),
        unused(), BasketCollectionMapper(), TickerFactory(), AppCoroutinesScope(scope, scope, scope),
    )
    // The updater keeps its own BasketStateStoreWithUpdates, separate from the repository's
    // BasketStateStore.
    val updater = BasketUpdater(BasketStateStoreWithUpdates())
    val limits = BasketTotalsTracker()
    val cache = ProductMapStore()
    val loading = LoadingStateHolder()
    // The tracker, cache and loading holder passed here are the same instances later given to the
    // refresh use case and the manager. The last argument is fake() with no lambda given.
    val emitter = BasketEmitter(repository, updater, limits, cache, loading, fake())
    // The ErrorStore runs in the caller's scope, and the handler shares the loading holder with
    // the emitter.
    val errors = BasketErrorHandler(loading, ErrorStore(scope))
    // The lambda returns true only for a member named isLoggedIn, so both use cases below see
    // isLoggedIn as true.
    val loggedIn = fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }
    // Built once and passed both to the network data source and to ExternalOrderDetailsMapper, so
    // both map orders the same way. RefundMapper takes the Robolectric application.
    val orderMapper = OrderDetailsMapper(
        unused(), OrderPriceMapper(), OrderDetailsMapper2(null, null, null, null, null, null, null), PriceListMapper(),
        RefundMapper(RuntimeEnvironment.getApplication(), null), unused(), unused(), OrderDetailsSectionsMapper(null, null), ItemCodeMapper(),
        unused(), CheckoutItemsMapper(null, null, null),
    )
    // Order details come from the same server as the cart, through the shared orderMapper and
    // their own error mapper.
    val orders = OrderDetailsNetworkDataSource(
        retrofit.create(OrderDetailsApi::class.java), orderMapper, OrderDetailsErrorMapper(),
        ExternalOrderDetailsMapper(null, null, null, orderMapper, null), LightweightOrderDetailsMapper(null, null, null, null), ConsentMapper(),
    )
    // The order edit refreshes through its own BasketRefreshUseCase. That use case reuses the
    // repository, cache, loading holder, emitter and error handler built above. Each call to the
    // event id provider yields a new random UUID.
    val orderEdit = OrderEditUseCase(
        LoadingScope(loading), CurrentBasketUseCase(repository, loggedIn), BasketRefreshUseCase(loggedIn, repository, cache, loading, emitter, errors),
        OrderDetailsRepositoryImpl(orders), EventIdProvider { UUID.randomUUID() },
    )
    // One IO dispatcher fills all three slots of AppCoroutinesDispatchers.
    val io = Dispatchers.IO
    // The manager gets the same repository, emitter, cache, loading holder and error handler the
    // order edit uses, along with the updater and tracker, plus a new BasketStateHolder and
    // EmitCartUseCase. Argument order must match provideBasketManager.
    return BasketDataModule.INSTANCE.provideBasketManager(
        repository, updater, emitter, EmitCartUseCase(repository, updater, unused()), cache, limits, loading, BasketStateHolder(), errors,
        unused(), orderEdit, AppSchedulers(), AppCoroutinesDispatchers(io, io, io),
    )
}

