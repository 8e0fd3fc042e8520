package com.renmero.mobile.android.feature.basket.ui.split

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.TaxPresentationFormatter
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.BasketNavigationBundleFactory
import com.renmero.mobile.android.feature.basket.data.BasketDataModule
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
import com.renmero.mobile.android.feature.basket.data.repository.AsyncEmptyCheckoutGroupRepository
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.domain.usecase.CartFlowUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.EmitCartUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase2
import com.renmero.mobile.android.feature.basket.ui.BasketNavigationDispatcher
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketSplitMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.ProductToOrderItemUiModelMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.SlotStatusMapper
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The split basket opened as MainActivity opens it (the main graph's splitBasketFragment destination with the bundle
 * BasketNavigationBundleFactory makes for BasketType.BASKET_SPLIT), over the stand-in's cart view, with a basket whose
 * cheddar comes with the market's delivery and the rest with the grocery delivery: each delivery shows as a group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BasketSplitFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aBasketSplitAcrossDeliveriesShowsEachGroup() {
        server.state.deliveries["MARKET"] = "Market stalls"
        server.state.productDelivery["p-1008"] = "MARKET"
        server.state.basket["p-1001"] = 2
        server.state.basket["p-1004"] = 1
        server.state.basket["p-1008"] = 3
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val scope = MainScope()
        val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
        val dtoMapper = BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(),
            BasketDetailsMapper(AnalyticsMapper(), productMapper(app)), BasketCollectionMapper(),
        )
        val repository = BasketRepository2(
            BasketRemoteDataSource(standInRetrofit(server).create(CartService::class.java)), BasketStateStore(), dtoMapper,
            BasketErrorMapper(BasketCollectionMapper()), unused(), BasketCollectionMapper(), TickerFactory(), AppCoroutinesScope(scope, scope, scope),
        )
        val updater = BasketUpdater(BasketStateStoreWithUpdates())
        val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
        val prices = PriceFormatter(app.resources, money, object : PrefixedCharSequence.CharSequenceFactory {
            override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
        })
        val mapper = BasketSplitMapper(
            fake { _, _ -> SummaryWidgetContent(BasketTotalPrice("", null)) }, money, prices,
            ProductToOrderItemUiModelMapper(stub(), app.resources), { false }, app.resources, stub(), stub(), SlotStatusMapper(money),
        )
        val cards = fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState(null, true)) else null }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO)
        app.injectors = listOf(BasketSplitFragmentInjector::class.java)
        app.inject = { BasketSplitFragmentFieldInjector.injectPerformanceMonitor(it as BasketSplitFragment, unused()); BasketSplitFragmentFieldInjector.injectNavigator(it, unused()) }
        app.viewModels = mapOf(
            BasketSplitViewModel::class.java to { handle ->
                BasketSplitViewModel(
                    unused(), RefreshBasketUseCase(repository, ItemCounter(), fake(), EmitCartUseCase(repository, updater, fake { _, a -> a!![0] }), fake()),
                    SplitBasketUseCase(repository), CartFlowUseCase(updater), fake { _, _ -> emptyFlow<Any>() },
                    SplitBasketUseCase2(BasketPreferences(flagPreferences(mutableMapOf())), mapper), mapper, unused(), { false }, app.resources, dispatchers,
                    fake { name, args -> if (name == "login") (args!![4] as () -> Unit)() else null; Unit }, { false },
                    BasketPresentationMapper(app.resources, TaxPresentationFormatter(prices), MoneyPresentationFormatter(LocaleProvider { Locale.UK }, app.resources, app)), unused(), unused(),
                    fake { _, _ -> Result.Success(BasketBlockers()) }, handle, FakePageViewTracker(), AsyncEmptyCheckoutGroupRepository(repository),
                    { flowOf(false) }, LoadBannersUseCase(fake { _, _ -> Result.Failure(IllegalStateException("no adverts")) }), HorizontalBannerMapper(Random(0)),
                    unused(), RegularsPromotionCounter(unused()), unused(), unused(), BasketSplitArgsResolver(), fake(), fake(), fake(),
                    unused(), fake { _, _ -> cards }, { BasketProductUiModel.LIST }, unused(), { null }, SaltNotificationManager(Dispatchers.Main) { 3000L },
                    unused(), InstantShopNavigationMapper(), ObserveBadgeStateUseCase({ emptyFlow() }, unused(), { false }, DeliveryAddressMapper()),
                    unused(), unused(), unused(), BasketNavigationDispatcher(unused(), unused(), AdvertisementActionHandler(unused(), StringToUriMapper(), unused()), unused(), unused(), unused(), unused(), unused()),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val from = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(from.requireView(), this)
        }

        // As MainActivity's navigateToBasket does for the split basket type.
        nav.navigate(
            com.renmero.mobile.android.feature.basket.R.id.splitBasketFragment,
            BasketNavigationBundleFactory().createBasketBundle(BasketType.BASKET_SPLIT, false, false, false, null, null, null, null, false),
        )
        val basket = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        basket.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, basket).commitNow()

        fun waitFor(text: String) = composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        waitFor("Groceries")
        waitFor("Market stalls")
    }
}
