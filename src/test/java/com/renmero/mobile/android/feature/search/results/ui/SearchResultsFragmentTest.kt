package com.renmero.mobile.android.feature.search.results.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.events.products.FilterEventFactory
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseProductMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.product.grid.factories.CellModelFactory
import com.renmero.mobile.android.feature.product.grid.factories.TileModelFactory
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.feature.search.grid.FavoritesGridFactory
import com.renmero.mobile.android.feature.search.grid.SearchGridBuilder
import com.renmero.mobile.android.feature.search.grid.SearchGridItemMapper
import com.renmero.mobile.android.feature.search.grid.SearchGridMapper
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigator
import com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigatorImpl
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase
import com.renmero.mobile.android.feature.search.results.data.SearchResultsRepositoryImpl
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchDataSource
import com.renmero.mobile.android.feature.search.results.data.datasource.network.ProductSearchService
import com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper.SearchResultsNetworkMapper
import com.renmero.mobile.android.feature.search.results.domain.usecase.FetchSearchResultsUseCase
import com.renmero.mobile.android.feature.search.results.domain.usecase.SaveSearchTermUseCase
import com.renmero.mobile.android.feature.search.suggestions.data.SearchSuggestionsRepository
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import com.renmero.mobile.android.lib.filters.data.ProductFilterMapper
import com.renmero.mobile.android.lib.grid.mapper.ComposeGridContentMapper
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeCellRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.grid.content.ProductClusterHeaderContent
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import java.io.IOException
import java.util.Locale
import kotlin.random.Random
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The search results page is a destination of the main graph, opened as the search entry opens it (its results
 * route, through the app's results navigator and the main screen, with the arguments that navigator bundles): over
 * the server stand-in it shows the products found for the term, and a found product's add puts it in the basket
 * through the page's product card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SearchResultsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theEntrysSearchShowsTheFoundProductsAndAnAddPutsOneInTheBasket() {
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            val app = RuntimeEnvironment.getApplication() as HiltStandInApp
            // The app's search data path over the stand-in, with its product mappers.
            val products = productMapper(app)
            val scope = CoroutineScope(Dispatchers.Main)
            val repository = SearchResultsRepositoryImpl(
                ProductSearchDataSource(
                    FilterQueryBuilder, standInRetrofit(server).create(ProductSearchService::class.java),
                    SearchResultsNetworkMapper(ProductFilterMapper(), FilterQueryBuilder, BrowseProductMapper(products), CategoryMapper()),
                    BrowseLayoutSizer(app),
                ),
                AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
                AppCoroutinesScope(scope, scope, scope),
            )
            val flagsOff = IsFeatureEnabledUseCase { false }
            val eventIds = EventIdProvider { UUID.randomUUID() }
            // The app's product card and grid: product cells and their cluster headers rendered by the app's model factories.
            val cardMapper = productCardMapper(app)
            val contents = ComposeGridContentMapper(
                mapOf(ProductCellContent::class.java to CellModelFactory(), ProductClusterHeaderContent::class.java to TileModelFactory()),
            )
            val grid = SearchResultsDependencies(
                SearchGridBuilder(
                    SearchGridItemMapper(), AdvertisementGridRules(GridItemMerger()),
                    SearchGridMapper(fake(), FavoritesGridFactory(ProductGridMapper(cardMapper)), cardMapper), GridItemSequencer(),
                ),
                GridEngine(),
                ComposeGridRenderer(ComposeCellRenderer(contents), ComposeRowRenderer(contents, GridEngine())),
            )
            val recommendations = object : RecommendProductsHost {
                override fun addProduct(productItem: com.renmero.mobile.android.core.common.domain.model.ProductItem, scope: CoroutineScope) {}
                override fun bindLifecycle(scope: CoroutineScope) {}
                override fun getRecommendations() = MutableStateFlow(EventState<String>(null))
                override fun onDismissed() {}
            }
            val cardFactory = productCardPresenterFactory(app.resources, addBasketItemUseCase(saved))
            app.injectors = listOf(SearchResultsFragmentInjector::class.java)
            app.viewModels = mapOf(
                SearchTermViewModel::class.java to { _ -> SearchTermViewModel() },
                SearchResultsViewModel::class.java to { handle ->
                    SearchResultsViewModel(
                        handle,
                        object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
                        FetchSearchResultsUseCase(repository, flagsOff),
                        flagsOff,
                        { false },
                        LoadBannersUseCase(fake { _, _ -> Result.Failure(IOException("no adverts")) }),
                        eventIds,
                        fake(),
                        SearchSuggestionsRepository(fake()),
                        fake { name, _ -> if (name.endsWith("Events")) emptyList<Any>() else null },
                        HorizontalBannerMapper(Random(0)),
                        fake(),
                        fake(),
                        SearchResultsAnalyticsTracker(PageEventUtilFactory(eventIds), FakePageViewTracker(), flagsOff, LocaleProvider { Locale.UK }, FilterEventFactory()),
                        SearchPerformanceTracker(fake(), fake { _, _ -> false }, fake()),
                        ExpiryChecker(),
                        SaveSearchTermUseCase(repository),
                        SearchRedirectsUseCase(null, flagsOff),
                        SearchDeepLinks(app.resources),
                        grid,
                        ErrorMessageMapper(app),
                        { false },
                        ContentVisibilityController(fake(), AppCoroutinesScope(scope, scope, scope)),
                        SearchResultsNavigationHandler(
                            AdvertisementActionHandler(fake(), StringToUriMapper(), fake()), fake(), fake(), fake(), fake(), fake(), fake(), NavigatorRegistry(emptyMap()),
                        ),
                        fake(),
                        recommendations,
                        cardFactory,
                        { _, _ -> },
                        AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
                    )
                },
            )
            // The main graph in a nav host of a started host activity, opened on a plain screen; the main screen
            // shows a destination with its arguments on the graph's controller, as MainActivity handles its intent.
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
            host.childFragmentManager.executePendingTransactions()
            val main = object : MainNavigator {
                override fun createMainIntent(context: Context): Intent = Intent()
                override fun isMainAvailable(activity: Activity): Boolean = true
                override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                    nav.navigate(destination, extras)
                }
            }

            // The search entry's route for a typed term, through the app's results navigator: the main graph shows
            // the results screen with the results arguments.
            SearchResultsNavigator(SearchResultsNavigatorImpl(main)).navigate(
                SearchFiltersNavigation(
                    activity = activity as Activity,
                    query = "cheddar",
                    searchSource = SearchSource.SearchBar(SearchSource.SearchBar.Type.TEXT_SEARCH),
                    sourceEventId = null,
                    pageViewSource = null,
                    sortAndFilterArguments = SortAndFilterArguments(),
                ),
            )
            host.childFragmentManager.executePendingTransactions()
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchResultsFragment)
            assertEquals(SearchViewIds.searchResultsDestination, nav.currentDestination?.id)

            // The found product's card shows its name and price, and the page publishes its term to the activity.
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodes(hasText("Mature cheddar, 400 g"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.onAllNodes(hasText("3.80", substring = true), useUnmergedTree = true).onFirst().assertExists()
            assertEquals("cheddar", ViewModelProvider(activity)[SearchTermViewModel::class.java].searchTermFlow.value)

            composeRule.onAllNodesWithTag("counter_add_button", useUnmergedTree = true).onFirst().performClick()
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                saved.isNotEmpty()
            }
            assertEquals(listOf("p-1008" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }
}
