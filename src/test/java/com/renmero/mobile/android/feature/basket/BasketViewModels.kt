/*
 * Builds BasketViewModel and EditOrderViewModel for tests from the app's real basket data, mapping
 * and presentation classes, fetching the cart over Retrofit from a LocalServer, with remaining
 * collaborators supplied by fake(), stub() or unused(). The objects built once per instance, such
 * as the repository, updater, loading holder, emitter, setQuantity, formatters and analytics
 * tracker, are shared by every view model it makes. Because of this sharing, a quantity change
 * made through setQuantity or removeProduct goes into the same updater that the view models'
 * CartFlowUseCase reads. Every coroutine of the data layer runs in the one Unconfined scope, whose
 * SupervisorJob keeps one failing child from cancelling the rest; the caller cancels scope when
 * done. The default flags answer false for every flag.
 */
package com.renmero.mobile.android.feature.basket

import android.app.Application
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.TaxPresentationFormatter
import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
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
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.domain.model.BasketTotalsTracker
import com.renmero.mobile.android.feature.basket.domain.usecase.AddBasketItemUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketAddItemsToSlotUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEmitter
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketFlowUseCase2
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketItemQuantityUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketRepositoryFlagUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketSummaryUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BookSlotMinimumChecker
import com.renmero.mobile.android.feature.basket.domain.usecase.CartFlowUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.domain.usecase.RemoveProductUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase
import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs
import com.renmero.mobile.android.feature.basket.ui.logging.BasketStateLogger
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.CheckStateMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.EditActionMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityStatusMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityTextMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.SlotStatusMapper
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalyticsTracker
import com.renmero.mobile.android.feature.basket.ui.viewmodel.FreeDeliveryBarFactory
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.CheckoutDetailsUseCase
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper as OrderAnalyticsMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import java.util.Locale
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localserver.LocalServer
import localserver.standInRetrofit

/**
 * The basket view models as the program builds them over the app's basket data layer (BasketDataModule's mappers,
 * BasketRepository2, BasketUpdateRepository) and Retrofit to the stand-in [server]: the cart is fetched from the stand-in,
 * product cards change quantities through the app's card presenters, the state is the app's own (summary, card models);
 * a signed-in shopper, feature flags off ([flags]), no adverts; collaborators the basket's jobs do not reach are unused.
 */
internal class BasketViewModels(
    private val app: Application,
    server: LocalServer,
    private val flags: IsFeatureEnabledUseCase = IsFeatureEnabledUseCase { false },
    /** Answers the view models' checkout (lib.checkout CheckoutUseCase.execute); unused unless given. */
    private val checkout: com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase = unused(),
) {
    // Unconfined: BasketUpdateRepository's collector subscribes while it is made, so no change is emitted before it listens
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    // One BasketDataMapper instance serves both the DTO mapper and each BasketModelMapper built
    // below.
    private val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
    // The remote data source calls the server through a CartService made from
    // standInRetrofit(server); AppCoroutinesScope gets the same scope in all three slots, so all
    // of the repository's work is cancelled along with scope.
    val repository = BasketRepository2(
        BasketRemoteDataSource(standInRetrofit(server).create(CartService::class.java)), BasketStateStore(),
        BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(),
            BasketDetailsMapper(OrderAnalyticsMapper(), productMapper(app)), BasketCollectionMapper(),
        ),
        BasketErrorMapper(BasketCollectionMapper()), unused(), BasketCollectionMapper(), TickerFactory(), AppCoroutinesScope(scope, scope, scope),
    )
    // The one updater is passed to the emitter, EmitCartUseCase, BasketUpdateRepository,
    // CartFlowUseCase and BasketItemQuantityUseCase, so local quantity changes and the cart the
    // screen reads come from one store.
    private val updater = BasketUpdater(BasketStateStoreWithUpdates())
    // Shared by the emitter, BasketUpdateRepository and BasketErrorHandler, so any of them raising
    // or clearing loading changes the same flag.
    private val loading = LoadingStateHolder()
    // Combines the repository's basket with the updater's local changes, using its own
    // BasketTotalsTracker and ProductMapStore.
    private val emitter = BasketEmitter(repository, updater, BasketTotalsTracker(), ProductMapStore(), loading, fake())
    // The third collaborator's lambda returns the first argument of each call, passing its input
    // straight through.
    private val emitCart = EmitCartUseCase(repository, updater, fake { _, a -> a!![0] })
    // Each ItemCounter() here and in the view model builders is a separate instance, so pending
    // item counts kept by this repository are not the ones RefreshBasketUseCase or
    // BasketRepositoryFlagUseCase see.
    private val localDataSource = BasketUpdateRepository(
        repository, updater, scope, BasketAddItemsToSlotUseCase(repository, SubstitutionCache()), emitter, emitCart,
        com.renmero.mobile.android.feature.basket.data.mapper.BasketItemMapper(), BasketItemGrouper(), ItemCounter(), loading,
        BasketStateHolder(), BasketErrorHandler(loading, ErrorStore(scope)),
    )
    /** The product cards' quantity changes, as the app's card presenters make them. */
    val setQuantity: BasketItemUseCase = AddBasketItemUseCase(fake(), BasketTotalsTracker(), AnalyticsMapper(), localDataSource)
    // Every event id is a fresh random UUID, so ids differ across events and runs.
    private val ids = EventIdProvider { UUID.randomUUID() }
    // Money formatting is fixed to Locale.UK, whatever locale the test machine has.
    private val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
    // The factory builds a PrefixedCharSequence from whatever prefix and text PriceFormatter
    // passes.
    private val prices = PriceFormatter(app.resources, money, object : PrefixedCharSequence.CharSequenceFactory {
        override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
    })
    // Work sent to Dispatchers.Main runs on the main looper, so under Robolectric it runs only
    // when a test idles that looper, as BasketViewModelTest's await does.
    private val dispatchers = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO)
    // One tracker serves both view models and each FreeDeliveryBarFactory, and reads the same
    // flags as the rest of the graph.
    private val tracker = BasketAnalyticsTracker(ids, unused(), ItemWindowAnalytics(), flags, CheckStateMapper(), PageEventUtilFactory(ids))
    // Used through BasketItemMapper to turn basket items into product card models for both view
    // models.
    private val cards = productCardMapper(app)
    // Shared by CheckoutDetailsUseCase and BasketSummaryUseCase; each of its three collaborators
    // comes from unused().
    private val earnings = EarningsSummaryFormatter(unused(), unused(), unused())
    // The summary is built from the same flags, money formatter and app resources as the rest,
    // with a stubbed ConfigModel.
    private val basketSummary = BasketSummaryUseCase(
        flags, { false }, unused(), stub<ConfigModel>(), earnings, SummaryWidgetMapper(money, app.resources),
        SummaryModelFactory(prices, SummaryAmountFormatter(money), SummaryFormatter(), money, app.resources),
    )

    /** The basket screen's view model, opened with [args]. */
    fun basketViewModel(args: BasketFragmentArgs = BasketFragmentArgs()) = BasketViewModel(
        ids, BasketRepositoryFlagUseCase(ItemCounter()), { current() }, unused(), fake { _, _ -> Result.Success(BasketBlockers()) },
        fake { name, a -> if (name == "login") (a!![4] as () -> Unit)() else null; Unit }, instantShop(), unused(), unused(), dispatchers,
        app.resources, unused(), flags, presentation(), unused(), tracker, { false },
        RefreshBasketUseCase(repository, ItemCounter(), fake(), emitCart, fake()), CheckoutDetailsUseCase(money, unused(), earnings), basketSummary,
        checkout, QuickAddPageViewReporter(fake()), unused(), fake(), SplitBasketUseCase(repository), RegularsPromotionCounter(unused()),
        { BasketProductUiModel.LIST }, unused(), LoadBannersUseCase(fake { _, _ -> Result.Failure(IllegalStateException("no adverts")) }), unused(),
        HorizontalBannerMapper(Random(0)), unused(), BasketItemMapper(cards), { false }, unused(), fake(),
        FreeDeliveryBarFactory(tracker, flags, SlotStatusMapper(money)), unused(), productCardPresenterFactory(app.resources, setQuantity),
        BookSlotMinimumChecker(flags), fake(), unused(), QuantityStatusMapper(), SaltNotificationManager(Dispatchers.Main) { 3000L },
        BasketAnalyticsProvider { null }, QuantityTextMapper(), BasketFlowUseCase2(repository), CartFlowUseCase(updater), { flowOf(false) },
        unused(), unused(), args, removeProduct(), { emptyFlow<Any>() }, BasketStateLogger(), FakePageViewTracker(),
        InstantShopNavigationMapper(), ObserveBadgeStateUseCase({ emptyFlow() }, unused(), { false }, DeliveryAddressMapper()), unused(), unused(), unused(),
    )

    /** The edit-order screen's view model, opened with [args], cancelling orders through [cancelOrder], the order it edits as [orderData] gives it. */
    fun editOrderViewModel(
        args: EditOrderFragmentArgs = EditOrderFragmentArgs(),
        cancelOrder: RefreshOrderUseCase = unused(),
        orderData: BasketAnalyticsProvider = BasketAnalyticsProvider { null },
    ) = EditOrderViewModel(
        ids, BasketRepositoryFlagUseCase(ItemCounter()), { current() }, cancelOrder, unused(), unused(),
        fake { _, _ -> Result.Success(BasketBlockers()) }, fake { name, a -> if (name == "login") (a!![4] as () -> Unit)() else null; Unit },
        instantShop(), unused(), unused(), dispatchers, app.resources, unused(), flags, presentation(), unused(), tracker, { false },
        RefreshBasketUseCase(repository, ItemCounter(), fake(), emitCart, fake()), CheckoutDetailsUseCase(money, unused(), earnings), basketSummary,
        checkout, QuickAddPageViewReporter(fake()), fake(), unused(), { BasketProductUiModel.LIST }, unused(), SplitBasketUseCase(repository),
        RegularsPromotionCounter(unused()), LoadBannersUseCase(fake { _, _ -> Result.Failure(IllegalStateException("no adverts")) }), unused(),
        HorizontalBannerMapper(Random(0)), unused(), unused(), fake(), FreeDeliveryBarFactory(tracker, flags, SlotStatusMapper(money)),
        BasketItemMapper(cards), { false }, unused(), productCardPresenterFactory(app.resources, setQuantity), BookSlotMinimumChecker(flags),
        fake(), unused(), fake(), QuantityStatusMapper(), orderData, SaltNotificationManager(Dispatchers.Main) { 3000L },
        QuantityTextMapper(), BasketFlowUseCase2(repository), CartFlowUseCase(updater), { flowOf(false) }, unused(), unused(), args,
        EditActionMapper(), removeProduct(), { emptyFlow<Any>() }, BasketStateLogger(), FakePageViewTracker(), InstantShopNavigationMapper(),
        ObserveBadgeStateUseCase({ emptyFlow() }, unused(), { false }, DeliveryAddressMapper()), unused(), unused(), unused(),
    )

    // The basket the repository holds, null until one is fetched (as CurrentBasketUseCase reads it for a signed-in shopper).
    private fun current() = runCatching { repository.getBasket() }.getOrNull()

    // A new fake on each call, answering invoke with its own MutableStateFlow(false) and every
    // other call with null, so each view model observes a separate instant shop flag.
    private fun instantShop() = fake<InstantShopStateUseCase> { name, _ -> if (name == "invoke") MutableStateFlow(false) else null }

    // A new presentation mapper for each view model, formatting taxes through the shared price
    // formatter and money with Locale.UK.
    private fun presentation() =
        BasketPresentationMapper(app.resources, TaxPresentationFormatter(prices), MoneyPresentationFormatter(LocaleProvider { Locale.UK }, app.resources, app))

    // Removal is routed through the shared setQuantity and a BasketItemQuantityUseCase over the
    // shared updater, so a removed product changes the same state that the product cards' quantity
    // changes do.
    private fun removeProduct() =
        RemoveProductUseCase(setQuantity, BasketItemQuantityUseCase(updater), { null }, ids, stub<ConfigModel>())
}
