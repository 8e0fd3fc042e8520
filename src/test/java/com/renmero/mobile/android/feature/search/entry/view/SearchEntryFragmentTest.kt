package com.renmero.mobile.android.feature.search.entry.view

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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
import com.renmero.mobile.android.feature.search.navigation.SearchEntryFragmentNavigator
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultMapper
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore
import com.renmero.mobile.android.feature.search.nlsearch.data.NlSearchRepository
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase
import com.renmero.mobile.android.feature.search.results.domain.usecase.SaveSearchTermUseCase
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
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
 * The search entry dialog as the app opens it over an activity (SearchEntryFragmentNavigator): it is shown once
 * however often it is opened, and tapping a suggestion opens its results and closes the dialog.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SearchEntryFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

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
    fun aTappedSuggestionOpensItsResultsAndClosesTheDialog() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val routes = mutableListOf<Navigator.Route>()
        val flagsOff = IsFeatureEnabledUseCase { false }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        app.injectors = listOf(SearchEntryInjector::class.java)
        app.viewModels = mapOf(
            SearchEntryViewModel::class.java to { handle ->
                SearchEntryViewModel(
                    handle,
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
            },
        )
        val activity = HiltHostActivity.start()
        repeat(2) {
            SearchEntryFragmentNavigator().openSearch(activity, UUID.randomUUID(), null, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<SearchEntryFragment>().size)

        composeRule.waitUntilExactlyOneExists(hasTestTag("SEARCH_SUGGESTION_0"), 10_000)
        composeRule.onNodeWithTag("SEARCH_SUGGESTION_0").performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("milk", (routes.single() as SearchFiltersNavigation).query)
        assertNull(activity.supportFragmentManager.findFragmentByTag(SearchEntryFragment::class.java.simpleName))
    }
}
