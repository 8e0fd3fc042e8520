/*
 * Drives the two-action bottom sheet from a test-owned state flag under Robolectric. It composes
 * the sheet with the flag off and checks that the title is absent. It then turns the flag on,
 * clicks both buttons and compares the recorded callback order. The flag is read inside
 * setContent, so writing to it recomposes the sheet with the new value.
 */
package com.renmero.mobile.android.core.ui.bottomsheet

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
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
 * The two-action sheet (merge cart, checkout group change) shows only while its callers' flag is on (they pass
 * their visibility, e.g. the merge cart model's isVisible); each button runs its own action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrimarySecondaryActionBottomSheetTest {

    /**
     * This is not annotated as a rule itself. It runs inside the RuleChain below, so
     * RegisterComposeHost is applied first and wraps the compose rule's whole setup and teardown.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theSheetShowsOnlyWhileItsFlagIsOnAndEachButtonRunsItsAction() {
        // Starting at false means the first composition happens with the sheet hidden.
        val shown = mutableStateOf(false)
        // Each action appends its own tag, so the final list shows both that each button ran once
        // and the order in which they ran.
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                PrimarySecondaryActionBottomSheet(
                    scaffoldState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    title = "Merge?",
                    description = "Items wait in your basket",
                    primaryText = "Merge",
                    dismissible = shown.value,
                    onPrimaryClick = { calls += "primary" },
                    secondaryText = "Keep",
                    onSecondaryClick = { calls += "secondary" },
                )
            }
        }
        // Lets the first composition settle, so the absence check reflects the hidden state rather
        // than content that has not been composed yet.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Merge?").assertDoesNotExist()

        shown.value = true
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Items wait in your basket").assertExists()
        composeRule.onNodeWithText("Merge").performClick()
        composeRule.onNodeWithText("Keep").performClick()

        // One entry per click proves that neither button also fired the other button's action.
        assertEquals(listOf("primary", "secondary"), calls)
    }
}
