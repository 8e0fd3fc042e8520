/*
 * Renders EditCreateShoppingListContent directly with fixed texts, a default
 * CreateEditShoppingListState and a text field prefilled with "Weekly", and finds nodes by text
 * and by test tag. The second test overrides the Robolectric qualifiers with an 800dp-wide screen
 * to check the body's width cap.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.app.Application
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The create/edit shopping list dialog body: it shows its title, and apply and cancel reach their callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCreateShoppingListContentTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is in place before the compose rule starts and
     * is released after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsTitleAndAppliesOrCancels() {
        // Counters prove that each callback fired exactly once and that neither tap triggered the
        // other.
        var applied = 0
        var cancelled = 0
        composeRule.setContent {
            AppTheme {
                EditCreateShoppingListContent(
                    title = "New list",
                    label = "Name",
                    applyText = "Create",
                    state = CreateEditShoppingListState(),
                    textFieldState = rememberTextFieldState("Weekly"),
                    onCancel = { cancelled++ },
                    onApply = { applied++ },
                )
            }
        }

        composeRule.onNodeWithText("New list").assertExists()
        composeRule.onNodeWithTag("EditCreateListApplyButton").performClick()
        composeRule.onNodeWithTag("EditCreateListCancelButton").performClick()
        assertEquals(1, applied)
        assertEquals(1, cancelled)
    }

    /** On a wide screen the dialog body grows to material's bottom-sheet max width (640dp), the width the app's sheets use. */
    @Test
    @Config(qualifiers = "w800dp-h400dp")
    fun wideScreenWidthStopsAtTheSheetMaxWidth() {
        composeRule.setContent {
            AppTheme {
                EditCreateShoppingListContent(
                    title = "New list",
                    label = "Name",
                    applyText = "Create",
                    state = CreateEditShoppingListState(),
                    textFieldState = rememberTextFieldState("Weekly"),
                    onCancel = {},
                    onApply = {},
                )
            }
        }

        // The check is made on the title node, so the title has to span the full width of the
        // capped body.
        composeRule.onNodeWithTag("EditCreateListTitle").assertWidthIsEqualTo(640.dp)
    }
}
