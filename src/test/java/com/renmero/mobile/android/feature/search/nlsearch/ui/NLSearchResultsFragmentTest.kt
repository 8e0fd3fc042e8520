package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchClassifyDto
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultDto
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultMapper
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore
import com.renmero.mobile.android.feature.search.nlsearch.data.NlSearchRepository
import com.renmero.mobile.android.feature.search.nlsearch.domain.NLSearchUseCase
import com.renmero.mobile.android.feature.search.results.ui.SearchTermViewModel
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import localserver.LocalServer
import localserver.standInRetrofit
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/**
 * The natural-language results page: it publishes its search term to the activity while shown, when nothing
 * was found its "browse products" button opens all the shop's products, after a failed search its retry
 * runs the search again, and a found product's add puts it in the basket through the page's product card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NLSearchResultsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val routes = mutableListOf<Navigator.Route>()

    private fun show(
        term: String = "pasta dinner",
        addToBasket: BasketItemUseCase = unused(),
        server: NLSearchApi? = null,
        results: suspend () -> NLSearchResultDto = { NLSearchResultDto(emptyList()) },
    ): NLSearchResultsFragment {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val api = server ?: object : NLSearchApi {
            override suspend fun searchResults(searchTerm: String, sectionLimit: Int?) = results()
            override suspend fun getSuggestions(): List<String> = emptyList()
            override suspend fun classifyQuery(searchTerm: String): NLSearchClassifyDto = throw IOException()
        }
        val scope = CoroutineScope(Dispatchers.Main)
        // The app's own product mappers, for the found products.
        val products = productMapper(app)
        val store = NLSearchSuggestionsStore(
            NlSearchRepository(api, NLSearchResultMapper(products)),
            AppCoroutinesScope(scope, scope, scope),
            IsFeatureEnabledFlowUseCase { flowOf(false) },
            { MutableStateFlow(null) },
        )
        // The app's product card, for a signed-in shopper, and its card mapper and carousels.
        val cardFactory = productCardPresenterFactory(app.resources, addToBasket)
        val cardMapper = productCardMapper(app)
        app.injectors = listOf(NLSearchResultsFragmentInjector::class.java)
        app.viewModels = mapOf(
            SearchTermViewModel::class.java to { _ -> SearchTermViewModel() },
            NlSearchViewModel::class.java to { handle ->
                NlSearchViewModel(
                    handle,
                    NlSearchNavigator(object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } }, fake()),
                    NLSearchUseCase(store),
                    object : Tracing {
                        override fun finishSpan(span: SpanReport) {}
                        override fun isTracing(span: String) = false
                        override fun recordMetric(name: String, event: SpanEvent) {}
                        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
                    },
                    object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
                    cardMapper,
                    { _, _ -> },
                    FakePageViewTracker(),
                    EventIdProvider { UUID.randomUUID() },
                    fake(),
                    IsFeatureEnabledUseCase { false },
                    fake(),
                    cardFactory,
                    ProductCarouselFactoryImpl(cardMapper),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val args = NLSearchResultsFragmentArgs(
            term, SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.NL_BUTTON),
        )
        val fragment = NLSearchResultsFragment().apply { arguments = args.toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun waitForText(text: String) = composeRule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun nothingFoundOffersBrowsingAllProducts() {
        val fragment = show { NLSearchResultDto(emptyList()) }

        val browse = fragment.getString(R.string.nl_search_browse_products)
        waitForText(browse)
        assertEquals("pasta dinner", ViewModelProvider(fragment.requireActivity())[SearchTermViewModel::class.java].searchTermFlow.value)
        composeRule.onNodeWithText(browse).performClick()
        composeRule.waitForIdle()

        val route = routes.single() as BrowseItemsParams
        assertSame(fragment, route.fragment)
        assertEquals(PageId.ALL_SHOP_PRODUCTS, route.pageId)
    }

    @Test
    fun retryAfterAFailedSearchRunsTheSearchAgain() {
        var calls = 0
        val fragment = show { if (++calls == 1) throw IOException("offline") else NLSearchResultDto(emptyList()) }

        composeRule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodes(hasTestTag("SearchResults_Error")).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithTag("SearchResults_Error").performSemanticsAction(SemanticsActions.OnClick)
        waitForText(fragment.getString(R.string.nl_search_browse_products))

        assertEquals(2, calls)
        assertEquals(emptyList<Navigator.Route>(), routes)
    }

    @Test
    fun aFoundProductsAddPutsItInTheBasket() {
        val server = LocalServer().start()
        val saved = mutableListOf<BasketChange>()
        try {
            val addItem = addBasketItemUseCase(saved)
            show("cheddar", addItem, standInRetrofit(server).create(NLSearchApi::class.java))
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodes(hasText("Mature cheddar, 400 g"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }

            // The found product's card, in its carousel, shows its price, and its add button goes to the page's product card.
            composeRule.onAllNodes(hasText("3.80", substring = true), useUnmergedTree = true).onFirst().assertExists()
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
