package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** With recipes on, the browse container shows both tabs and opens a saved recipes tab on the recipe header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseContainerScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private var headerRendered = false

    @Test
    fun aSavedRecipesTabOpensOnTheRecipeHeader() {
        val viewModel = BrowseContainerViewModel(
            SavedStateHandle(mapOf("tabIndex" to 1)),
            EventIdProvider { UUID.randomUUID() },
            object : ContentBlockTracker {
                override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                override fun markViewed(pageViewId: UUID) {}
                override fun replaceId(pageViewId: UUID): UUID = pageViewId
            },
            FakePageViewTracker(),
            IsFeatureEnabledUseCase { FeatureFlag.RECIPES in it },
        )
        val navigation = object : BrowseContainerNavigator {
            override fun navigateTo(browseContainerEvent: BrowseContainerEvent) {}
            override fun navigateToCategories(browseCategoriesAction: BrowseCategoriesAction, function1: Function1<*, *>) {}
            override fun handleEvent(promotionAction: PromotionAction) {}
        }
        val header = object : RecipeHeaderRenderer {
            override fun renderHeader(onClick: Function0<*>, composer: Composer, changed: Int) {
                headerRendered = true
            }
        }

        composeRule.setContent {
            BrowseContainerScreen(viewModel = viewModel, navigation = navigation, onBack = {}, recipeHeaderRenderer = header)
        }

        val app = RuntimeEnvironment.getApplication()
        composeRule.onNodeWithText(app.getString(R.string.browse_tab_products)).assertExists()
        composeRule.onNodeWithText(app.getString(R.string.browse_tab_recipes)).assertExists()
        assertTrue(headerRendered)
    }
}
