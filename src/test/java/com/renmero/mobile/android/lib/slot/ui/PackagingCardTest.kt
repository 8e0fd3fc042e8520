/*
 * Composes PackagingCard with two options and opens the dropdown by tapping its placeholder. It
 * picks the second option by its label and checks what the selection callback received.
 */
package com.renmero.mobile.android.lib.slot.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checkout's packaging card: with two or more options a dropdown, whose choice reaches the screen as the option id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackagingCardTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun choosingAnOptionHandsItsIdToTheScreen() {
        // Each option pairs an id with a display label; the test taps labels and expects ids back.
        val state = DropdownInputViewState(
            "Packaging", placeholderText = "Choose packaging",
            options = listOf(DropdownInputViewState.DropdownOption("bags", "Bags"), DropdownInputViewState.DropdownOption("none", "No bags")),
        )
        val chosen = mutableListOf<Any?>()
        composeRule.setContent {
            OspThemeContent {
                PackagingCardKt.PackagingCard(
                    state, { id: Any? -> chosen += id }, androidx.compose.ui.r.of(Modifier), androidx.compose.runtime.r.of(currentComposer), 0, 0,
                )
            }
        }

        // Tapping the placeholder opens the dropdown so the option labels can be found.
        composeRule.onNodeWithText("Choose packaging").performClick()
        composeRule.onNodeWithText("No bags").performClick()

        // The callback is called once and receives the option id, not the label "No bags".
        assertEquals(listOf<Any?>("none"), chosen)
    }
}
