package com.renmero.mobile.android.feature.recipes.ui.allcollections

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The all-collections screen shows the loaded collections, and a tapped collection reaches the click callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesAllCollectionsContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingALoadedCollectionReportsItsClick() {
        val collection = RecipeCollectionItem("c1", "Weeknight dinners", "https://img/c1", 12)
        val clicked = mutableListOf<Pair<String, Int>>()
        val callbacks = object : AllCollectionsCallbacks {
            override fun onCollectionItemClicked(collectionItem: RecipeCollectionItem, index: Int) {
                clicked += collectionItem.collectionId to index
            }
            override fun onCollectionItemImpression(collectionItem: RecipeCollectionItem, index: Int?) = Unit
            override fun onResumed() = Unit
            override fun onRefresh() = Unit
            override fun onContentBlockOpened() = Unit
        }

        composeRule.setContent {
            AppTheme {
                RecipesAllCollectionsContent(
                    RecipeCollectionsState.ViewState.Success(listOf(collection), false, false, null),
                    callbacks,
                    mutableStateOf<UUID?>(null),
                )
            }
        }

        composeRule.onNodeWithTag("recipes-collections-collection-item-0").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf("c1" to 0), clicked)
    }
}
