/*
 * Renders ShoppingListDetailHeader with a fixed ShoppingListDetailUiState that varies only in its
 * hasItems value, then checks whether the add-all button is enabled. The three trailing lambdas
 * are callbacks that do nothing, and RegisterComposeHost wraps the compose rule as its outer rule.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The header's add-all button is offered for a list with items and disabled for an empty one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListDetailHeaderTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * setContent can only be called once per rule, so each test calls show exactly once.
     */
    private fun show(hasItems: Boolean) = composeRule.setContent {
        OspThemeContent {
            ShoppingListDetailHeader(
                Modifier,
                ShoppingListDetailUiState("2 items", "2 items", "£3.00", "£2.50", "-£0.50", true, false, hasItems, "Today", false),
                {}, {}, {},
            )
        }
    }

    /**
     * useUnmergedTree finds the tagged node itself, even when its semantics are merged into a
     * parent's.
     */
    private val addAll get() = composeRule.onNodeWithTag("shopping_list_detail_add_all_button", useUnmergedTree = true)

    @Test
    fun addAllIsEnabledForAListWithItems() {
        show(hasItems = true)

        addAll.assertIsEnabled()
    }

    @Test
    fun addAllIsDisabledForAnEmptyList() {
        show(hasItems = false)

        addAll.assertIsNotEnabled()
    }
}
