package com.renmero.mobile.android.feature.browse.ui.items.compose

import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.browse.BrowseViewIds
import com.renmero.mobile.android.feature.browse.data.BrowseDataRepository
import com.renmero.mobile.android.feature.browse.data.BrowseProductMapper
import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseApi
import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseNetworkDataSource
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.BrowseMapper
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.BrowsePageMapper
import com.renmero.mobile.android.feature.browse.domain.usecase.BrowseCategoriesWithExtrasUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.BrowseSearchUseCaseImpl
import com.renmero.mobile.android.feature.browse.domain.usecase.FetchBrowseItemsUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.GetBrowsePageUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.LoadCategoryUseCase
import com.renmero.mobile.android.feature.browse.grid.BrowseGridBuilder
import com.renmero.mobile.android.feature.browse.grid.BrowseGridItemFactory
import com.renmero.mobile.android.feature.browse.grid.BrowseGridMapper
import com.renmero.mobile.android.feature.browse.grid.ProductRowMapper
import com.renmero.mobile.android.feature.browse.navigation.BrowseItemsNavigator
import com.renmero.mobile.android.feature.browse.navigation.BrowseItemsRouter
import com.renmero.mobile.android.feature.browse.navigation.BrowseNavigator
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragmentInjector
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerViewModel
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.OverlayVisibility
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseArgsLoader
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsLayout
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsViewModel
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoryDialogController
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersDialogController
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersDialogAnalytics
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersFragmentInjector
import com.renmero.mobile.android.feature.filters.ui.filters.FiltersViewModel
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragmentInjector
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetNavigator
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.product.domain.analytics.ProductAnalyticsMapperImpl
import com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsNavigatorImpl
import com.renmero.mobile.android.feature.product.details.navigation.ProductDetailsRouteNavigator
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragmentArgs
import com.renmero.mobile.android.feature.product.ProductIds
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsKey
import com.renmero.mobile.android.feature.product.grid.factories.CellModelFactory
import com.renmero.mobile.android.feature.product.grid.factories.TileModelFactory
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.browse.navigation.BrowseHomeHandler
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.grid.mapper.ComposeGridContentMapper
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeCellRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.LocalServer
import localserver.ShopState
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The browse items page as the app reaches it: in the main graph, the browse container lists the stand-in's categories,
 * and a category chosen there (a sub-category without sub-categories of its own) opens its items page through the app's
 * browse items route, its products loaded from the stand-in's catalogue over the app's browse data path. The sort and
 * filter sheets, opened through the page's navigator, change the list, a product's add goes to the basket through the page's product
 * card; a category with no products shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class, qualifiers = "w360dp-h2400dp")
class BrowseItemsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(text: String) = composeRule.waitUntil(15_000) {
        settle()
        composeRule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The descriptions of the products shown, in reading order (row by row, left to right). */
    private fun shown(): List<String> {
        val all = listOf("Salted butter, 250 g", "Semi-skimmed milk, 2 litres", "Free range eggs, 6 pack", "Mature cheddar, 400 g")
        return all.mapNotNull { d ->
            composeRule.onAllNodes(hasText(d), useUnmergedTree = true).fetchSemanticsNodes().firstOrNull()?.let { d to it.positionInRoot }
        }.sortedWith(compareBy({ it.second.y }, { it.second.x })).map { it.first }
    }

    /** The main graph with the browse container on top, its categories and the items page built over the stand-in. */
    private fun openBrowse() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val flagsOff = IsFeatureEnabledUseCase { false }
        val eventIds = EventIdProvider { UUID.randomUUID() }
        val retrofit = standInRetrofit(server)
        val repository = BrowseDataRepository(
            BrowseNetworkDataSource(
                FilterQueryBuilder, retrofit.create(BrowseApi::class.java), BrowseLayoutSizer(app), CategoryMapper(),
                BrowsePageMapper(CategoryMapper(), BrowseMapper(), fake(), FilterQueryBuilder, ProductFilterMapper(),
                    com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.CategoryMapper(), BrowseProductMapper(productMapper(app))),
            ),
            AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
        )
        val tracing = object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
        }
        val cardMapper = productCardMapper(app)
        val contents = ComposeGridContentMapper(
            mapOf(ProductCellContent::class.java to CellModelFactory(), ProductClusterHeaderContent::class.java to TileModelFactory()),
        )
        val scope = CoroutineScope(Dispatchers.Main)
        val layout = BrowseItemsLayout(
            BrowseGridBuilder(
                ProductRowMapper(), AdvertisementGridRules(GridItemMerger()),
                BrowseGridMapper(fake(), BrowseGridItemFactory(ProductGridMapper(cardMapper)), cardMapper), GridEngine(), GridItemSequencer(),
            ),
            ComposeGridRenderer(ComposeCellRenderer(contents), ComposeRowRenderer(contents, GridEngine())),
        )
        val recommendations = object : RecommendProductsHost {
            override fun addProduct(productItem: com.renmero.mobile.android.core.common.domain.model.ProductItem, scope: CoroutineScope) {}
            override fun bindLifecycle(scope: CoroutineScope) {}
            override fun getRecommendations() = MutableStateFlow(EventState<String>(null))
            override fun onDismissed() {}
        }
        val main = fake<MainNavigator>()
        val registry = NavigatorRegistry(mapOf(BrowseHomeHandler::class.java to BrowseItemsNavigator(BrowseItemsRouter(flagsOff, main))))
        app.injectors = listOf(
            BrowseContainerFragmentInjector::class.java, BrowseItemsFragmentInjector::class.java, FopSortingBottomSheetFragmentInjector::class.java,
            FiltersFragmentInjector::class.java,
        )
        app.inject = {
            when (it) {
                is BrowseContainerFragment -> it.apply {
                    recipesHomePageContentProvider = object : RecipeHeaderRenderer {
                        override fun renderHeader(onClick: Function0<*>, composer: Composer, changed: Int) {}
                    }
                    couponContentProvider = fake()
                    navigator = registry
                    uriHandler = fake()
                    launchDeepLink = DeepLinkHandler(fake())
                    uriLauncher = fake()
                    backButtonController = OverlayVisibility()
                }
                is BrowseItemsFragment -> it.browseItemsNavigation = BrowseNavigator(
                    registry, DeepLinkHandler(unused()), AdvertisementActionHandler(unused(), StringToUriMapper(), unused()), unused(),
                    FopSortingBottomSheetNavigator(), FiltersDialogController(), FilterCategoryDialogController(), unused(),
                )
            }
        }
        app.viewModels = mapOf(
            BrowseContainerViewModel::class.java to { handle ->
                BrowseContainerViewModel(
                    handle, eventIds,
                    object : ContentBlockTracker {
                        override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                        override fun markViewed(pageViewId: UUID) {}
                        override fun replaceId(pageViewId: UUID): UUID = pageViewId
                    },
                    FakePageViewTracker(), flagsOff,
                )
            },
            BrowseCategoriesViewModel::class.java to { handle ->
                BrowseCategoriesViewModel(
                    handle, BrowseArgsLoader(), LoadCategoryUseCase(repository), BrowseCategoriesWithExtrasUseCase(repository, flagsOff, app.resources),
                    object : MenuCampaignUseCase { override suspend fun execute(): Any? = throw IOException() },
                    GetBrowsePageUseCase(repository), fake(), fake(), fake(), app.resources, eventIds, FakePageViewTracker(), flagsOff, tracing,
                )
            },
            BrowseItemsViewModel::class.java to { handle ->
                BrowseItemsViewModel(
                    handle,
                    object : com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
                    BrowseSearchUseCaseImpl(repository), FetchBrowseItemsUseCase(repository), flagsOff, { false }, eventIds, FakePageViewTracker(), layout, fake(),
                    BrowseItemsImageMapper(WindowSizeClassProvider(app)), ErrorMessageMapper(app), { false },
                    ContentVisibilityController(fake(), AppCoroutinesScope(scope, scope, scope)), fake(), recommendations,
                    productCardPresenterFactory(
                        app.resources, addBasketItemUseCase(saved),
                        navigators = NavigatorRegistry(mapOf(ProductDetailsKey::class.java to ProductDetailsRouteNavigator(ProductDetailsNavigatorImpl(details)))),
                        productAnalytics = ProductAnalyticsMapperImpl(), prices = { 0.0 },
                    ),
                    { _, _ -> },
                )
            },
            FiltersViewModel::class.java to { h -> FiltersViewModel(h, FiltersDialogAnalytics(), eventIds) },
        )
        val activity = HiltHostActivity.start()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(AppThemeResources.mainNavGraph)
        val start = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
            id = 1
            setClassName(HostFragment::class.java.name)
        }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        nav.graph = graph
        nav.navigate(ViewIds.browseContainerDestination, bundleOf("tabIndex" to 0))
        host.childFragmentManager.executePendingTransactions()
        this.nav = nav
    }

    private lateinit var nav: androidx.navigation.NavController

    /** The product details pages opened through the main screen: destination and retailer product id. */
    private val opened = mutableListOf<Pair<Int, String?>>()
    private val details = object : MainNavigator {
        override fun createMainIntent(context: android.content.Context) = android.content.Intent()
        override fun isMainAvailable(activity: android.app.Activity) = true
        override fun navigateToMain(activity: android.app.Activity, destination: Int, extras: android.os.Bundle, clearTask: Boolean) {
            opened += destination to ProductDetailsFragmentArgs.fromBundle(extras)?.productDetailsArgs?.retailerProductId
        }
    }
    private val saved = mutableListOf<BasketChange>()

    /** Chooses Fresh food, then its Dairy and eggs and all of its products: the items page opens on the main graph. */
    private fun openDairy() {
        openBrowse()
        waitFor("Fresh food")
        composeRule.onNodeWithText("Fresh food").performClick()
        waitFor("Dairy and eggs")
        composeRule.onNodeWithText("Dairy and eggs").performClick()
        // Its own categories page offers all of its products.
        composeRule.waitUntil(15_000) { composeRule.onAllNodes(hasTestTag("BrowseCategories_AllCategories")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithTag("BrowseCategories_AllCategories").performClick()
        waitFor("Mature cheddar, 400 g")
        assertEquals(BrowseViewIds.listViewId, nav.currentDestination?.id)
    }

    @Test
    fun aChosenCategoryShowsItsProductsAnAddFillsTheBasketAndTheSortSheetReordersThem() {
        openDairy()
        assertEquals(listOf("Salted butter, 250 g", "Semi-skimmed milk, 2 litres", "Free range eggs, 6 pack", "Mature cheddar, 400 g"), shown())

        // A product's add puts it in the basket, through the page's product card.
        composeRule.onAllNodesWithTag("counter_add_button", useUnmergedTree = true).onFirst().performClick()
        composeRule.waitUntil(15_000) {
            settle()
            saved.isNotEmpty()
        }
        assertEquals(listOf("p-1005" to 1), saved.map { it.retailerProductId to it.delta })

        // A tap on a product's card opens its details page.
        composeRule.onAllNodes(hasText("Salted butter, 250 g"), useUnmergedTree = true).onFirst().performClick()
        composeRule.waitUntil(15_000) {
            settle()
            opened.isNotEmpty()
        }
        assertEquals(listOf(ProductIds.productDetailsDestination to "p-1005"), opened)

        composeRule.onNodeWithTag("SortButton", useUnmergedTree = true).performClick()
        waitFor("priceAscending")
        composeRule.onNodeWithText("priceAscending").performClick()
        composeRule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.applySortLabel)).performClick()
        composeRule.waitUntil(15_000) {
            settle()
            shown() == listOf("Semi-skimmed milk, 2 litres", "Free range eggs, 6 pack", "Salted butter, 250 g", "Mature cheddar, 400 g")
        }
    }

    @Test
    fun theFilterSheetNarrowsTheListToTheChosenFilter() {
        openDairy()
        composeRule.onNodeWithTag("FilterButton", useUnmergedTree = true).performClick()
        waitFor("On offer")
        composeRule.onNodeWithText("On offer").performClick()
        composeRule.onNodeWithTag("apply_button").performClick()
        composeRule.waitUntil(15_000) {
            settle()
            shown() == listOf("Salted butter, 250 g")
        }
    }

    @Test
    fun aCategoryWithNoProductsShowsTheEmptyState() {
        server.state.categories += ShopState.Category("flowers", "Flowers", "fresh")
        openBrowse()
        waitFor("Fresh food")
        composeRule.onNodeWithText("Fresh food").performClick()
        waitFor("Flowers")
        composeRule.onNodeWithText("Flowers").performClick()
        composeRule.waitUntil(15_000) {
            settle()
            composeRule.onAllNodes(hasTestTag("BrowseItems_Empty")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
