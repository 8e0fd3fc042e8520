/*
 * Checks that OptionSelectionSheet gives onOptionSelected the index of the chosen option, starting
 * from selectedIndex. showSheet stays true and onDismiss does nothing. The test clicks confirm,
 * then an option, then confirm again, and expects each confirm to report the index current at that
 * moment.
 */
package com.renmero.mobile.android.core.ui.bottomsheet

import android.app.Application
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The option selection sheet (the carrier choice) confirms the option picked last, starting from the preselected one. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionSelectionSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun confirmHandsBackThePickedOption() {
        val confirmed = mutableListOf<Int>()
        composeRule.setContent {
            OspThemeContent {
                OptionSelectionSheet(
                    options = listOf(OptionSelectionBottomSheetModel("a", title = "Van", subtitle = "Tomorrow"), OptionSelectionBottomSheetModel("b", title = "Bike", subtitle = "Today")),
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    onDismiss = {},
                    onOptionSelected = { confirmed.add(it) },
                    title = "Carrier", buttonText = "Choose", selectedIndex = 0, showSheet = true,
                )
            }
        }

        // The first confirm reports the preselected index 0 before any option is clicked.
        composeRule.onNodeWithText("Choose").performClick()
        // "Bike" is the second option, index 1, and clicking its title selects it.
        composeRule.onNodeWithText("Bike").performClick()
        composeRule.onNodeWithText("Choose").performClick()

        assertEquals(listOf(0, 1), confirmed)
    }
}
