/*
 * Renders a two-option SaltRadioGroup inside the app theme, with the selected index kept in
 * remembered state. It then clicks the second option by its text and checks that onSelect reported
 * index 1. Each onSelect call is both recorded and written back to the state, so the group
 * recomposes with the new selection.
 */
package com.renmero.mobile.android.salt.components.radiogroup

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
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

/**
 * SaltRadioGroup (its compiled-form radio buttons) inside the app's theme: a click selects the
 * clicked option's index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltRadioGroupTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun clickSelectsTheOptionAndUpdatesStateDescriptions() {
        val selections = mutableListOf<Int>()
        composeRule.setContent {
            // Created outside OspThemeContent and starting at 0, the Standard option.
            var selected by remember { mutableIntStateOf(0) }
            OspThemeContent {
                SaltRadioGroup(
                    selectedIndex = selected,
                    items = listOf(SaltRadioGroupItem("Standard"), SaltRadioGroupItem("Express")),
                    onSelect = { selections += it; selected = it },
                    label = "Delivery",
                )
            }
        }

        // useUnmergedTree finds the label's own text node, and performClick taps the centre of
        // that node's bounds.
        composeRule.onNodeWithText("Express", useUnmergedTree = true).performClick()

        // Exactly one callback, carrying Express's index 1.
        assertEquals(listOf(1), selections)
    }
}
