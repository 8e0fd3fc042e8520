/*
 * Renders ClearBasketConfirmationDialog with two recording lambdas. It checks that clicking the
 * confirm text runs the clear callback first and then the dismiss callback.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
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

/** The clear-basket dialog: confirming clears the basket and then closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearBasketConfirmationDialogTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun confirmingClearsThenDismisses() {
        // Each callback's name is recorded in call order, so the assertion checks the order as
        // well as that both callbacks ran.
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                // The arguments are positional: the dismiss lambda first, then the clear lambda,
                // then r.of(currentComposer) and 0.
                ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog(
                    { calls += "dismiss" }, { calls += "clear" }, r.of(currentComposer), 0,
                )
            }
        }

        composeRule.onNodeWithText("clearBasketDialogConfirm").performClick()

        // Dismissing before clearing, or skipping either call, produces a different list and fails
        // this check.
        assertEquals(listOf("clear", "dismiss"), calls)
    }
}
