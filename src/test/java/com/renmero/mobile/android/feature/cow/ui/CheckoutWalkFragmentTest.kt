package com.renmero.mobile.android.feature.cow.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.basket.data.BasketDataModule
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.cow.analytics.CheckoutWalkTracker
import com.renmero.mobile.android.feature.cow.data.CowErrorHandler
import com.renmero.mobile.android.feature.cow.data.DefaultCowRepository
import com.renmero.mobile.android.feature.cow.data.datasource.network.CowApi
import com.renmero.mobile.android.feature.cow.data.datasource.network.CowRemoteDataSource
import com.renmero.mobile.android.feature.cow.data.mapper.CowSummaryMapper
import com.renmero.mobile.android.feature.cow.domain.usecase.CowSummaryWidgetUseCase
import com.renmero.mobile.android.feature.cow.domain.usecase.FreeGiftUseCase
import com.renmero.mobile.android.feature.cow.domain.usecase.LoadCheckoutWalkCart
import com.renmero.mobile.android.feature.cow.domain.usecase.LoadCheckoutWalkContent
import com.renmero.mobile.android.feature.cow.navigation.CheckoutWalkNavigator
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkPerformanceMonitor
import com.renmero.mobile.android.feature.cow.ui.mapper.CowUiMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryRoute
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.android.webservices.rest.RetrofitFactory
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The checkout walk opened as CheckoutWalkNavigator opens it (the main graph's checkoutWalkFragment destination), over
 * the server stand-in with bread and two apples in the basket: its first page is the offer whose butter the basket lacks,
 * continuing moves on to the fruit offer's free gift page, where choosing a gift puts it in the basket and shows it chosen,
 * and continuing on that last page goes to the checkout summary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckoutWalkFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theWalkShowsTheOffersTheBasketLacksAndContinuingEndsAtTheCheckoutSummary() {
        server.state.basket["p-1004"] = 1
        server.state.basket["p-1001"] = 2
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val json = RetrofitFactory.INSTANCE.provideJson()
        val retrofit = standInRetrofit(server, mapOf(CowErrorHandler::class.java to CowErrorHandler(KotlinxResponseConverterFactory(json))))
        val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
        val mapper = CowSummaryMapper(
            BasketDetailsMapper(AnalyticsMapper(), productMapper(app)), BasketModelMapper(summary), summary, PriceListMapper(),
            BasketSummaryMapper(), CheckoutItemsMapper(null, null, null),
        )
        // A gift chosen: the stand-in's light cart mapped as BasketDataModule maps it.
        val baskets = BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(), mapper.orderDetailsMapper, BasketCollectionMapper(),
        )
        val repository = DefaultCowRepository(CowRemoteDataSource(retrofit.create(CowApi::class.java), mapper, baskets, fake()))
        // The unpinned variant: the pages' own continue button (without it the summary widget's button continues).
        val flags = IsFeatureEnabledUseCase { flags -> FeatureFlag.UNPINNED_BUTTON_CHECKOUT_WALK in flags }
        val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
        val summaries = SummaryModelFactory(
            PriceFormatter(app.resources, money, object : PrefixedCharSequence.CharSequenceFactory {
                override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
            }),
            SummaryAmountFormatter(money), SummaryFormatter(), money, app.resources,
        )
        val cards = productCardMapper(app)
        val routes = mutableListOf<com.renmero.mobile.android.core.common.navigation.Navigator.Route>()
        app.injectors = listOf(CheckoutWalkFragmentInjector::class.java)
        app.inject = {
            CheckoutWalkFragmentBinder.bindNavigator(
                it as CheckoutWalkFragment,
                CheckoutWalkUiNavigator(
                    NavigatorRegistry(mapOf(CheckoutSummaryRoute::class.java to object : com.renmero.mobile.android.core.common.navigation.Navigator {
                        override fun navigate(route: com.renmero.mobile.android.core.common.navigation.Navigator.Route) { routes += route }
                    })),
                    unused(), unused(), unused(), unused(), unused(),
                ),
            )
        }
        app.viewModels = mapOf(
            CheckoutWalkViewModel::class.java to { handle ->
                CheckoutWalkViewModel(
                    handle, EventIdProvider { UUID.randomUUID() }, CheckoutWalkTracker(unused(), fake { _, _ -> false }, unused()),
                    LoadCheckoutWalkContent(repository), LoadCheckoutWalkCart(repository), fake(), flags, app.resources, fake(),
                    FakePageViewTracker(), MutableStateFlow(null), { flowOf(mapOf("p-1004" to 1)) }, fake(),
                    FreeGiftUseCase(repository, unused(), unused(), com.renmero.mobile.android.feature.basket.data.mapper.AnalyticsMapper()), fake(), productCardPresenterFactory(app.resources),
                    ProductCarouselFactoryImpl(cards),
                    CowSummaryWidgetUseCase(flags, { false }, unused(), EarningsSummaryFormatter(unused(), unused(), unused()), SummaryWidgetMapper(money, app.resources), summaries),
                    fake(), CowUiMapper(), { false }, fake { _, args -> args!![0] }, cards, { flowOf(false) }, fake(), fake(), { null },
                    CheckoutWalkPerformanceMonitor(fake(), flags),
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

        CheckoutWalkNavigator(CheckoutWalkPerformanceMonitor(fake(), flags), unused())
            .navigateToCheckoutWalk(activity, from, PageViewEvent.Source.BASKET, UUID.randomUUID(), null, false)
        // As the fragment navigator does: the destination's fragment class, given the entry's arguments.
        val walk = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        walk.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, walk).commitNow()

        fun waitFor(text: String) = composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
        // The first page: the breakfast offer, its butter (the bread is in the basket).
        waitFor("Any bread with any butter for 3.00")
        composeRule.onNodeWithText("Butter").assertExists()
        assertNull(routes.firstOrNull())

        // Continuing moves on to the fruit offer's free gift page, the last one: the first gift chosen goes in the basket and
        // shows chosen; continuing there goes to the checkout summary.
        val proceed = app.getString(ResourceIds.continueCheckoutLabel)
        composeRule.onNodeWithText(proceed).performClick()
        waitFor("Buy 3 pieces of fruit, pay for 2")
        composeRule.onAllNodesWithText(app.getString(ResourceIds.freeGiftUnselectedLabel))[0].performClick()
        waitFor(app.getString(ResourceIds.freeGiftSelectedLabel))
        assertEquals(3, server.state.basket["p-1001"])
        composeRule.onNodeWithText(proceed).performClick()
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            routes.isNotEmpty()
        }
        assertEquals(walk, (routes.single() as CheckoutSummaryParams).fragment)
    }
}
