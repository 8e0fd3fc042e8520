/*
 * Composes SearchEntryField with a fixed empty value, a maxLength of 3 and recording callbacks. It
 * then types text and sends the IME action through the node that accepts set-text. Because value
 * stays empty, the test inspects only which values reached onValueChange and how many searches
 * ran.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.searchbar

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search entry field: text over maxLength is refused, and the search key runs onSearch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchEntryFieldTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun refusesTextOverMaxLengthAndSearchesOnImeAction() {
        val values = mutableListOf<String>()
        var searches = 0
        composeRule.setContent {
            AppTheme {
                SearchEntryField(
                    value = "",
                    placeholder = "Search products",
                    effectKey = UUID.randomUUID(),
                    maxLength = 3,
                    onValueChange = { values += it },
                    onClearClick = {},
                    onSearch = { searches++ },
                )
            }
        }
        composeRule.onNodeWithText("Search products").assertExists()

        // The field is found by its set-text action rather than by its text, because the only
        // visible text is the placeholder.
        val field = composeRule.onNode(hasSetTextAction())
        field.performTextInput("milk")
        field.performTextInput("tea")
        field.performImeAction()

        // "milk" has 4 characters, over the maxLength of 3, so onValueChange never received it.
        // "tea" has exactly 3 characters and got through.
        assertEquals(listOf("tea"), values)
        // One IME action produces exactly one search.
        assertEquals(1, searches)
    }
}
