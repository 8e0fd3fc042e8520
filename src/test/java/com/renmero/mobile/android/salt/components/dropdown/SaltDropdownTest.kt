/*
 * Shows a SaltDropdown with two Int-valued options inside the app theme and opens it by tapping
 * its hint text. The selection callback records each value and stores the matching option back as
 * selected. After a choice, the field shows that option's label and the list is closed. The second
 * test sets error and checks that the same tap opens nothing.
 */
package com.renmero.mobile.android.salt.components.dropdown

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dropdown shows its hint, opens its options on a tap and hands back the chosen option's value; a field in error does not open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltDropdownTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Labels map to the values 1 and 2, so tapping Oldest must hand back 2.
     */
    private val options = listOf(SaltDropdownOption("Newest", 1), SaltDropdownOption("Oldest", 2))

    @Test
    fun aTapOpensTheOptionsAndTheChosenValueIsHandedBack() {
        val chosen = mutableListOf<Int>()
        composeRule.setContent {
            OspThemeContent {
                var selected by remember { mutableStateOf<SaltDropdownOption?>(null) }
                // first{} looks up the option by value and throws if the callback passes a value
                // that is not in options.
                SaltDropdown<Int>("Sort", options, selected, { value -> chosen.add(value); selected = options.first { it.value == value } }, hint = "Choose")
            }
        }

        composeRule.onNodeWithText("Choose").performClick()
        composeRule.onNodeWithText("Oldest").performClick()

        assertEquals(listOf(2), chosen)
        // Oldest remains as the field's shown selection. Newest appears only in the open list, so
        // its absence shows the list closed.
        composeRule.onNodeWithText("Oldest").assertExists()
        composeRule.onNodeWithText("Newest").assertDoesNotExist()
    }

    @Test
    fun aFieldInErrorDoesNotOpen() {
        composeRule.setContent {
            OspThemeContent {
                // No selection is set, so the hint still shows and the tap below reaches the
                // field.
                SaltDropdown<Int>("Sort", options, null, {}, hint = "Choose", error = true)
            }
        }

        composeRule.onNodeWithText("Choose").performClick()

        // Newest would appear only in an open list.
        composeRule.onNodeWithText("Newest").assertDoesNotExist()
    }
}
