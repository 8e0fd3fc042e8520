package com.renmero.mobile.android.feature.recipes.ui.allcollections

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.feature.recipes.analytics.RecipeEventFactory
import com.renmero.mobile.android.feature.recipes.domain.model.AllRecipeCollections
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecentRecipesUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.testing.RegisterComposeHost

/** All recipe collections: the first page (50 from offset 0) is loaded and shown, and a tapped collection opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesCollectionsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aTappedCollectionOpensItsDetails() {
        val requests = mutableListOf<List<Any?>>()
        val collection = RecipeCollectionItem("c1", "Weeknight dinners", "https://img/c1", 12)
        val repository = fake<SearchRepository> { name, args ->
            if (name != "getRecentRecipes") return@fake null
            requests += args!!.take(2)
            // Later pages (the offset is what is held) are empty.
            AllRecipeCollections(if (args[1] == 0) listOf(collection) else emptyList(), 1)
        }
        val viewModel = AllCollectionsViewModel(
            GetRecentRecipesUseCase(repository), FakePageViewTracker(), stub(), RecipeEventFactory(), stub(), stub(),
        )
        val opened = mutableListOf<RecipesDestinations>()
        composeRule.setContent { RecipesCollectionsScreen(viewModel, navigateTo = { opened += it }, resolveFragment = { Fragment() }) }

        composeRule.onNodeWithTag("recipes-collections-collection-item-0").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>(50, 0), requests.first())
        assertEquals(listOf<RecipesDestinations>(RecipesDestinations.CollectionDetails("c1", null)), opened)
    }
}
