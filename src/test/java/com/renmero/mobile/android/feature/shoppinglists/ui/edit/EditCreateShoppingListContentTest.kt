package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The create/edit shopping list dialog body: it shows its title, and apply and cancel reach their callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCreateShoppingListContentTest {

    private val composeRule = createComposeRule()

    /** The app's manifest does not register ComponentActivity, which the compose rule launches. */
    private val registerHost = object : TestWatcher() {
        override fun starting(description: Description) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHost).around(composeRule)

    @Test
    fun showsTitleAndAppliesOrCancels() {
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
}
