package com.renmero.mobile.android.lib.basket.ui.unavailable

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unavailable product's row (unavailable-items sheet) shows why it is unavailable in its alert banner, which the
 * row builds in the banner's text-only state (AlertBannerState.Hidden, as every first-commit caller passes it for a
 * banner it shows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnavailableItemReasonTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theRowShowsItsUnavailableReason() {
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 64: the row takes its default modifier.
                UnavailableItem.unavailableItemView(
                    "Oat milk", "", "1.20", "Out of stock", false, {}, null, r.of(currentComposer), 0, 64,
                )
            }
        }
        composeRule.waitForIdle()

        composeRule.onNodeWithText("Oat milk").assertExists()
        composeRule.onNodeWithText("Out of stock", substring = true).assertExists()
    }
}
