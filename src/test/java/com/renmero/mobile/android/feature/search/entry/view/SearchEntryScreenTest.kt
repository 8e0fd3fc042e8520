package com.renmero.mobile.android.feature.search.entry.view

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.entry.domain.NaturalLanguageChecker
import com.renmero.mobile.android.feature.search.entry.model.SearchRepository
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryViewModel
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultMapper
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore
import com.renmero.mobile.android.feature.search.nlsearch.data.NlSearchRepository
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase
import com.renmero.mobile.android.feature.search.results.domain.usecase.SaveSearchTermUseCase
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search entry screen: the server's suggestions are listed, and tapping one opens its results and closes the entry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchEntryScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /** An interface answering by method name; unnamed calls get the return type's zero. */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T

    @Test
    fun aTappedSuggestionOpensItsResultsAndClosesTheEntry() {
        val app = RuntimeEnvironment.getApplication()
        val routes = mutableListOf<Navigator.Route>()
        var dismissed = 0
        val flagsOff = IsFeatureEnabledUseCase { false }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val viewModel = SearchEntryViewModel(
            SavedStateHandle(),
            SearchEntryActionHandler(object : Navigator {
                override fun navigate(route: Navigator.Route) { routes += route }
            }, fake()),
            SearchRepository(
                fake(),
                fake { if (it == "getPrimarySuggestions") listOf("milk", "bread") else null },
                fake(),
                fake(),
                fake { if (it == "getResults") Suggestions.PrimarySuggestions else null },
            ),
            fake(),
            fake(),
            fake(),
            fake(),
            fake(),
            flagsOff,
            SearchRedirectsRefreshUseCase(null, flagsOff),
            SearchRedirectsUseCase(null, flagsOff),
            SearchDeepLinks(app.resources),
            SaveSearchTermUseCase(fake()),
            fake(),
            NaturalLanguageChecker(
                NLSearchSuggestionsStore(
                    NlSearchRepository(fake(), NLSearchResultMapper(fake())),
                    AppCoroutinesScope(scope, scope, scope),
                    object : IsFeatureEnabledFlowUseCase {
                        override fun observe(featureFlag: FeatureFlag): Flow<*> = flowOf(false)
                    },
                    object : ObserveUserLoggedInState {
                        override fun invoke(): StateFlow<*> = MutableStateFlow(AuthState.UNAUTHORISED)
                    },
                ),
            ),
            fake(),
        )

        composeRule.setContent { SearchEntryScreen(onDismiss = { dismissed++ }, viewModel = viewModel) }
        composeRule.onNodeWithContentDescription("bread").assertExists()
        composeRule.onNodeWithTag("SEARCH_SUGGESTION_0").performClick()
        composeRule.waitForIdle()

        assertEquals("milk", (routes.single() as SearchFiltersNavigation).query)
        assertEquals(1, dismissed)
    }
}
