/*
 * Renders ShoppingListActionsContent on its own in a compose rule under Robolectric and drives it
 * through test tags. A RuleChain makes RegisterComposeHost the outer rule, so it is in place
 * before the compose rule starts and is released after it ends.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shopping list actions sheet: edit and delete reach their callbacks; no loading overlay while idle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListActionsContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun editAndDeleteReachCallbacks() {
        // Records callback names in order, so a single assertion checks both that each tap arrived
        // and the order they came in.
        val clicks = mutableListOf<String>()
        composeRule.setContent {
            AppTheme {
                ShoppingListActionsContent(
                    isLoading = false,
                    callbacks = object : ShoppingListActionCallbacks {
                        override fun onEditClicked() { clicks += "edit" }
                        override fun onDeleteClicked() { clicks += "delete" }
                    },
                )
            }
        }

        // With isLoading = false the loading node must be absent from the tree altogether, not
        // merely hidden.
        composeRule.onNodeWithTag("shopping_list_actions_loading").assertDoesNotExist()
        composeRule.onNodeWithTag("shopping_list_actions_edit").performClick()
        composeRule.onNodeWithTag("shopping_list_actions_delete").performClick()
        // Each tap must reach only its own callback, exactly once.
        assertEquals(listOf("edit", "delete"), clicks)
    }
}
