/*
 * Hosts a SaltAccordion with one section inside the app theme and drives it by tapping the section
 * title, found by content description. The expanded flag lives in remembered state that the
 * section's callback writes, so each tap recomposes the accordion. RegisterComposeHost runs as the
 * outer rule, around the compose rule.
 */
package com.renmero.mobile.android.salt.components.accordion

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An accordion row shows its body only while expanded, and a tap on its title (a heading found by its description) toggles it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltAccordionTest {

    /**
     * Applied through the rule chain below rather than annotated itself, so it runs inside
     * RegisterComposeHost.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingTheTitleTogglesTheBody() {
        composeRule.setContent {
            OspThemeContent {
                var expanded by remember { mutableStateOf(false) }
                SaltAccordion {
                    // The callback writes the remembered flag. Without that write, the taps would
                    // not change what the section shows.
                    section("Ingredients", expanded, { expanded = it }) { Text("Flour, water") }
                }
            }
        }
        composeRule.onNodeWithText("Flour, water").assertDoesNotExist()

        // The substring match finds a description that contains Ingredients among other text.
        composeRule.onNodeWithContentDescription("Ingredients", substring = true).performClick()
        composeRule.onNodeWithText("Flour, water").assertExists()

        composeRule.onNodeWithContentDescription("Ingredients", substring = true).performClick()
        // Waits for recomposition and any collapse to settle before the body is checked as gone.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Flour, water").assertDoesNotExist()
    }
}
