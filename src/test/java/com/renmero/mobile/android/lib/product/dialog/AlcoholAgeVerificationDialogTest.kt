/*
 * Composes AlcoholAgeVerificationDialog with two callbacks that write into one list. It clicks the
 * buttons by their test tags and reads the list to see which callback each click reached, and in
 * what order.
 */
package com.renmero.mobile.android.lib.product.dialog

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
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

/** The alcohol age check dialog: its confirm button confirms, its dismiss button dismisses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlcoholAgeVerificationDialogTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eachButtonReportsItsOwnAction() {
        val actions = mutableListOf<String>()
        composeRule.setContent {
            // By position, the first lambda is the confirm callback and the second is the dismiss
            // callback.
            OspThemeContent { AlcoholAgeVerificationDialog({ actions += "confirm" }, { actions += "dismiss" }) }
        }
        composeRule.onNodeWithTag("alcohol-age-verification-confirm-button").performClick()
        // The dialog is composed unconditionally, so it stays shown after confirm and this second
        // click still finds its button.
        composeRule.onNodeWithTag("alcohol-age-verification-dismiss-button").performClick()
        // Exactly one entry per click, in click order; a button that called both callbacks, or
        // neither, would change the list.
        assertEquals(listOf("confirm", "dismiss"), actions)
    }
}
