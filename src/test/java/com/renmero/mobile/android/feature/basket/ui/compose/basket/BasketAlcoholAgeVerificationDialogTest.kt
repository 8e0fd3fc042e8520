/*
 * Shows the dialog on its own inside OspThemeContent and clicks its two buttons by test tag,
 * checking the order in which the callbacks run.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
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

/** The basket's alcohol age check dialog (nothing in the tree shows it): its confirm button confirms, its dismiss button dismisses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketAlcoholAgeVerificationDialogTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eachButtonReportsItsOwnAction() {
        val actions = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                // The dialog is called through its file-level class with the confirm callback
                // first and the dismiss callback second. Because each callback records a different
                // word, the recorded order tells the two apart.
                BasketAlcoholAgeVerificationDialogKt.alcoholAgeVerificationDialog({ actions += "confirm" }, { actions += "dismiss" }, r.of(currentComposer), 0)
            }
        }
        composeRule.onNodeWithTag("alcohol-age-verification-dialog").assertExists()
        composeRule.onNodeWithTag("alcohol-age-verification-confirm-button").performClick()
        composeRule.onNodeWithTag("alcohol-age-verification-dismiss-button").performClick()
        // Both clicks must land, and each must call only its own callback, once.
        assertEquals(listOf("confirm", "dismiss"), actions)
    }
}
