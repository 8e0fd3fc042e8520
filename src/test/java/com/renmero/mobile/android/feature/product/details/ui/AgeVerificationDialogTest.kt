/*
 * Renders AgeVerificationDialog in the app theme with two recording callbacks, then clicks its
 * buttons in turn.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.app.Application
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product's age check: it shows the restriction text; OK confirms the age, Cancel leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeVerificationDialogTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun okConfirmsAndCancelLeaves() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<String>()
        composeRule.setContent {
            // The arguments, in order: the confirm callback, the dismiss callback and the
            // restriction text.
            OspThemeContent { AgeVerificationDialog({ calls += "confirm" }, { calls += "dismiss" }, "Over 18 only") }
        }

        composeRule.onNodeWithText("Over 18 only").assertExists()
        // Buttons are found by the platform's OK and Cancel strings; the dialog stays in the tree
        // after OK, since Cancel is clicked next.
        composeRule.onNodeWithText(app.getString(android.R.string.ok)).performClick()
        composeRule.onNodeWithText(app.getString(android.R.string.cancel)).performClick()

        // Exactly one call each, with confirm before dismiss.
        assertEquals(listOf("confirm", "dismiss"), calls)
    }
}
