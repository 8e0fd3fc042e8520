package com.renmero.mobile.android.feature.recipes.ui.collections

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSuggestionsUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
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
 * The collection details screen shows the loaded collection, and a tapped recipe opens its details within the collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeCollectionDetailsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingARecipeOpensItsDetailsInTheCollection() {
        val details = CollectionDetailsUiModel(
            CollectionDetailsUiModel.Header("Weeknight dinners", "Quick meals", CollectionDetailsUiModel.Image("https://img/c1")),
            listOf(RecipeItem("r1", "Pasta bake", 30, "https://img/r1", null)),
        )
        val viewModel = RecipesCollectionDetailsViewModel(
            SavedStateHandle(mapOf("recipeCollectionId" to "c1")),
            fake(),
            GetSuggestionsUseCase(fake<SearchRepository> { name, _ -> if (name == "getSuggestions") details else null }),
            fake(),
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            CollectionsAnalyticsAdapter(DefaultRecipeEventMapper()),
            fake(),
            // DeepLinkHandler is a final class: a real one over a faked DeepLinkLauncher (an interface).
            DeepLinkHandler(fake<DeepLinkLauncher>()),
        )
        val destinations = mutableListOf<RecipesDestinations>()

        composeRule.setContent {
            RecipeCollectionDetailsScreen(viewModel, { destinations += it }, { Fragment() })
        }
        // The title shows twice: the list's title row, and the header's expandable description box, which is given it.
        composeRule.onAllNodesWithText("Weeknight dinners").onFirst().assertExists()

        composeRule.onNodeWithTag("recipe-collection-recipe-item-0").performClick()
        composeRule.waitForIdle()
        assertEquals(
            RecipesDestinations.RecipeDetails("r1", RecipeCollection("c1", "Weeknight dinners")),
            destinations.single(),
        )
    }
}
