package com.renmero.mobile.android.feature.recipes.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventFactory
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetFavoritesUseCase
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.feature.recipes.ui.home.HomePageAnalyticsImpl
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomeViewModel
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recipes page opened on its home route shows the loaded groups with their recipes, and a tapped recipe opens
 * its details from this fragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RecipesNavHostFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> answer(m.name, args)
            }
        } as T

    @Test
    fun theHomeRouteShowsTheGroupsAndATappedRecipeOpensItsDetails() {
        val recipe = RecipeItem("r1", "Pasta bake", 30, "https://img/r1", null)
        val home = HomeGroupModel(
            null,
            listOf(HomeGroupModel.Group("g1", "Quick meals", null, HomeGroupModel.GroupType.RECIPE, emptyList(), listOf(recipe))),
        )
        val routes = mutableListOf<Navigator.Route>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(RecipesNavHostFragmentInjector::class.java)
        app.viewModels = mapOf(RecipesHomeViewModel::class.java to { handle -> RecipesHomeViewModel(
            fake<Navigator> { _, args -> routes += args!![0] as Navigator.Route; null },
            GetFavoritesUseCase(fake<SearchRepository> { name, _ -> if (name == "getFavorites") home else null }),
            fake(),
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            HomePageAnalyticsImpl(DefaultRecipeEventMapper(), RecipeEventFactory()),
            fake(),
            handle,
        ) })
        val activity = HiltHostActivity.start()
        val fragment = RecipesNavHostFragment().apply { arguments = RecipesNavHostFragmentArgs(RecipesDestinations.Home).toBundle() }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.onNodeWithText("Quick meals").assertExists()

        composeRule.onNodeWithText("Pasta bake").performClick()
        composeRule.waitForIdle()
        val details = routes.single() as RecipeDetailsParams
        assertEquals("r1", details.recipeId)
    }
}
