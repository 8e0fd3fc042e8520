/*
 * Checks that NlSearchViewModel loads NL results as soon as it is built, and that a failed load
 * puts the thrown exception in uiState. It also checks that retrying then emits BrowseProducts.
 * The view model is wired to a real NLSearchUseCase, suggestions store and repository over an
 * NLSearchApi whose results come from a per-test lambda. Dependencies the load and retry path does
 * not reach get reflective stubs or no-op objects. setUp must run before viewModel() is called,
 * because the store's scope and the load use the Main dispatcher it installs.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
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
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NL results load on creation; a failed load shows its error and retry opens product browsing. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NlSearchViewModelTest {

    /**
     * Main becomes an unconfined test dispatcher, so coroutines on Main run at once on the calling
     * thread and the load has finished by the time the constructor returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real Main dispatcher, so the replacement does not leak into later tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Builds a dynamic proxy for interface T (Proxy accepts only interfaces). equals is by
     * identity, hashCode is 0 and toString is the simple name. Every other method returns null, so
     * a method with a primitive return type would throw when the null is unboxed.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> 0
            "toString" -> T::class.java.simpleName
            else -> null
        }
    } as T

    /**
     * Only the searchResults answer varies between tests; the rest of the wiring is fixed.
     */
    private fun viewModel(results: suspend () -> NLSearchResultDto): NlSearchViewModel {
        val api = object : NLSearchApi {
            override suspend fun searchResults(searchTerm: String, sectionLimit: Int?) = results()
            override suspend fun getSuggestions(): List<String> = emptyList()
            // Suggestions are empty and classifying a query always throws IOException, so results
            // come only from searchResults.
            override suspend fun classifyQuery(searchTerm: String): NLSearchClassifyDto = throw IOException()
        }
        // This scope fills all three AppCoroutinesScope slots, and runs on the Main dispatcher
        // that setUp replaced.
        val scope = CoroutineScope(Dispatchers.Main)
        // The store gets the repository with a mapper built from null, a flag flow that emits
        // false, and a supplier of a state flow holding null.
        val store = NLSearchSuggestionsStore(
            NlSearchRepository(api, NLSearchResultMapper(null)),
            AppCoroutinesScope(scope, scope, scope),
            IsFeatureEnabledFlowUseCase { flowOf(false) },
            { MutableStateFlow(null) },
        )
        // The saved state gives the term "pasta dinner" and the NL button source under the keys
        // searchTerm and searchSource. The navigator's Navigator ignores every route.
        return NlSearchViewModel(
            SavedStateHandle(mapOf("searchTerm" to "pasta dinner", "searchSource" to SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.NL_BUTTON))),
            NlSearchNavigator(object : Navigator { override fun navigate(route: Navigator.Route) {} }, stub()),
            NLSearchUseCase(store),
            object : Tracing {
                override fun finishSpan(span: SpanReport) {}
                override fun isTracing(span: String) = false
                override fun recordMetric(name: String, event: SpanEvent) {}
                override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
            },
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            stub(),
            { _, _ -> },
            FakePageViewTracker(),
            EventIdProvider { UUID.randomUUID() },
            stub(),
            IsFeatureEnabledUseCase { false },
            stub(),
            stub(),
            stub(),
        )
    }

    @Test
    fun aFailedLoadShowsItsErrorAndRetryOpensBrowsing() {
        val failure = IOException("offline")
        // Each call of the loader throws this same instance, so the state can be checked for
        // identity.
        val viewModel = viewModel { throw failure }

        // assertSame shows the state holds the thrown exception itself, not a wrapper or a copy.
        assertSame(failure, viewModel.uiState.value.error)
        viewModel.onRetryClicked()
        // Retry after the failure sets events to an action, read here through
        // getContentIfNotHandled, that equals BrowseProducts.
        assertEquals(NlSearchViewModel.NlSearchNavAction.BrowseProducts, viewModel.events.value.getContentIfNotHandled())
    }
}
