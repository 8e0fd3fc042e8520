/*
 * Composes the age restriction dialog by calling showAgeRestrictionUrlDialog directly with
 * positional arguments. It then finds the dialog's texts by the same names as the resource ids it
 * was given and clicks each button. Two counters, compared together as a pair after every click,
 * show that each button runs only its own callback.
 */
package com.renmero.mobile.android.core.ui.dialog

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The age restriction dialog shows its title and message; its confirm and dismiss buttons run their own actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgeRestrictionUrlDialogTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun confirmAndDismissRunTheirOwnActions() {
        var confirms = 0
        var dismisses = 0
        composeRule.setContent {
            OspThemeContent {
                AgeRestrictionUrlDialog.showAgeRestrictionUrlDialog(
                    ResourceIds.ageRestrictionDialogTitle, ResourceIds.ageRestrictionDialogMessage,
                    { confirms++ }, { dismisses++ }, 18, r.of(currentComposer), 0,
                )
            }
        }

        composeRule.onNodeWithText("ageRestrictionDialogTitle").assertExists()
        // substring = true lets the match succeed when the message node holds more text than this
        // name alone.
        composeRule.onNodeWithText("ageRestrictionDialogMessage", substring = true).assertExists()
        composeRule.onNodeWithText("ageRestrictionConfirm").performClick()
        // The pair (1, 0) after confirm shows that confirm did not also trigger dismiss.
        assertEquals(1 to 0, confirms to dismisses)

        composeRule.onNodeWithText("ageRestrictionDismiss").performClick()
        // Dismiss adds its own count while confirm stays at 1.
        assertEquals(1 to 1, confirms to dismisses)
    }
}
