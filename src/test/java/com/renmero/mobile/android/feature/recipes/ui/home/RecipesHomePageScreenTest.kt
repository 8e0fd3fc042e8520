package com.renmero.mobile.android.feature.recipes.ui.home

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventFactory
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetFavoritesUseCase
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The recipes home screen shows the loaded groups with their recipes, and a tapped recipe opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesHomePageScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingALoadedRecipeOpensItsDetails() {
        val recipe = RecipeItem("r1", "Pasta bake", 30, "https://img/r1", null)
        val home = HomeGroupModel(
            null,
            listOf(HomeGroupModel.Group("g1", "Quick meals", null, HomeGroupModel.GroupType.RECIPE, emptyList(), listOf(recipe))),
        )
        val routes = mutableListOf<Navigator.Route>()
        val viewModel = RecipesHomeViewModel(
            fake<Navigator> { _, args -> routes += args!![0] as Navigator.Route; null },
            GetFavoritesUseCase(fake<SearchRepository> { name, _ -> if (name == "getFavorites") home else null }),
            fake(),
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            HomePageAnalyticsImpl(DefaultRecipeEventMapper(), RecipeEventFactory()),
            fake(),
            SavedStateHandle(),
        )

        composeRule.setContent {
            RecipesHomePageScreen(viewModel, {}, { Fragment() })
        }
        composeRule.onNodeWithText("Quick meals").assertExists()

        composeRule.onNodeWithText("Pasta bake").performClick()
        composeRule.waitForIdle()
        assertEquals("r1", (routes.single() as RecipeDetailsParams).recipeId)
    }
}
