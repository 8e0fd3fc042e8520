package com.renmero.mobile.android.feature.recipes.ui.searchentry

import android.app.Application
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchHistory
import com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchHistoryUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveSearchUseCase
import com.renmero.mobile.android.feature.recipes.navigation.RecipeSearchResultsParams
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recipe search entry screen lists the past searches; tapping one saves it, opens the recipe search
 * results for it as a past search, and leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeSearchSuggestionsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingAPastSearchSearchesItAndLeaves() {
        val saved = mutableListOf<String>()
        val dao = object : RecipeSearchDao {
            override suspend fun insert(recipe: RecipeSearchHistory) { saved += recipe.query }
            override suspend fun clearAll() = Unit
            override suspend fun delete(query: String) = Unit
            override suspend fun findPage(query: String, page: Int) =
                listOf("pasta bake", "curry").filter { query in it }.map { RecipeSearchHistory(0L, it) }
        }
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") true else null
        } as AuthPreferences
        val routes = mutableListOf<Any?>()
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, m, args ->
            if (m.name == "navigate") routes += args?.get(0)
            null
        } as Navigator
        val viewModel = SearchEntryViewModel(
            SaveSearchUseCase(SearchHistoryRepositoryImpl(dao), auth),
            GetRecipeSearchHistoryUseCase(dao),
            SearchEntryActionHandler(navigator),
        )
        var backPresses = 0
        val dispatcher = OnBackPressedDispatcher { backPresses++ }
        val owner = object : OnBackPressedDispatcherOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            override val onBackPressedDispatcher = dispatcher
        }
        val fragment = Fragment()

        composeRule.setContent {
            CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner) {
                RecipeSearchSuggestionsScreen(viewModel = viewModel, resolveFragment = { fragment })
            }
        }
        composeRule.onNodeWithTag("SUGGESTION_ITEM_curry").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("curry"), saved)
        assertEquals(listOf(RecipeSearchResultsParams(fragment, "curry", "RECIPE_PAST_SEARCH")), routes)
        assertEquals(1, backPresses)
    }
}
