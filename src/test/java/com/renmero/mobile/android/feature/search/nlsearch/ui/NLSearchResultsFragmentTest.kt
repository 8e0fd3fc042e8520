package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.renmero.mobile.android.core.util.archcomponents.EventState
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
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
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

/**
 * The natural-language results page: it publishes its search term to the activity while shown, when nothing
 * was found its "browse products" button opens all the shop's products, and after a failed search its retry
 * runs the search again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class NLSearchResultsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val routes = mutableListOf<Navigator.Route>()

    private fun show(results: suspend () -> NLSearchResultDto): NLSearchResultsFragment {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val api = object : NLSearchApi {
            override suspend fun searchResults(searchTerm: String, sectionLimit: Int?) = results()
            override suspend fun getSuggestions(): List<String> = emptyList()
            override suspend fun classifyQuery(searchTerm: String): NLSearchClassifyDto = throw IOException()
        }
        val scope = CoroutineScope(Dispatchers.Main)
        val store = NLSearchSuggestionsStore(
            NlSearchRepository(api, NLSearchResultMapper(null)),
            AppCoroutinesScope(scope, scope, scope),
            IsFeatureEnabledFlowUseCase { flowOf(false) },
            { MutableStateFlow(null) },
        )
        val cards = fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null }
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
                    fake(),
                    { _, _ -> },
                    FakePageViewTracker(),
                    EventIdProvider { UUID.randomUUID() },
                    fake(),
                    IsFeatureEnabledUseCase { false },
                    fake(),
                    fake<ProductCardContract.ProductCardFactory> { _, _ -> cards },
                    fake<ProductCarouselComposable.ProductCarouselFactory> { _, _ -> fake<ProductCarouselComposable>() },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val args = NLSearchResultsFragmentArgs(
            "pasta dinner", SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.NL_BUTTON),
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
}
