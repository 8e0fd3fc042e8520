/*
 * Renders BrowseCategoriesContent in a success state inside the app theme, then checks what the
 * user sees and which callback a tap reaches. Each test builds the state by hand and passes a url
 * builder that returns the url unchanged. Callbacks the test does not check get no-op lambdas.
 * Nodes are found by their text.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import android.app.Application
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loaded categories list its sections, and tapping a row hands that category on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseCategoriesContentTest {

    /**
     * Not a rule on its own; it runs inside the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it starts before the compose rule and finishes
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingASectionOpensIt() {
        val dairy = Category("dairy", "Dairy", 12, retailerCategoryId = null)
        // onCategoryClick appends here, so the list shows both that the tap reached the callback
        // and which category it carried.
        val clicked = mutableListOf<Category>()
        composeRule.setContent {
            OspThemeContent {
                BrowseCategoriesContent(
                    state = BrowseCategoriesState(
                        state = BrowseCategoriesState.ViewState.Success,
                        sections = listOf(dairy),
                        showProductCount = false,
                    ),
                    urlBuilder = { url, _ -> url },
                    lazyListState = rememberLazyListState(),
                    onCategoryClick = { clicked += it },
                    onCampaignClick = { _, _ -> },
                    onContentBlockClick = {},
                    onRetry = {},
                )
            }
        }

        // The assertion below expects a tap on the row's text to hand dairy to onCategoryClick
        // exactly once.
        composeRule.onNodeWithText("Dairy").performClick()

        assertEquals(listOf(dairy), clicked)
    }

    @Test
    fun theAllRowNamesItsCategoryAndRowsShowTheirCounts() {
        // Unlike the first test, showProductCount is true, so the Dairy row is expected to show
        // its count of 12; the allCategory Bakery supplies the all row.
        composeRule.setContent {
            OspThemeContent {
                BrowseCategoriesContent(
                    state = BrowseCategoriesState(
                        state = BrowseCategoriesState.ViewState.Success,
                        allCategory = Category("all", "Bakery", 3, retailerCategoryId = null),
                        sections = listOf(Category("dairy", "Dairy", 12, retailerCategoryId = null)),
                        showProductCount = true,
                    ),
                    urlBuilder = { url, _ -> url },
                    lazyListState = rememberLazyListState(),
                    onCategoryClick = {},
                    onCampaignClick = { _, _ -> },
                    onContentBlockClick = {},
                    onRetry = {},
                )
            }
        }

        // Both texts are format strings: the category name and the count are their arguments.
        composeRule.onNodeWithText("Bakery", substring = true).assertExists()
        composeRule.onNodeWithText("12", substring = true).assertExists()
    }
}
