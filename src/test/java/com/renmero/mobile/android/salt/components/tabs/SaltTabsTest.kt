/*
 * Shows SaltTabs inside the app theme and records each index the tabs report through the callback.
 * One test taps the second of two tabs and expects index 1. The other shows that a list with a
 * single tab draws no tab text at all.
 */
package com.renmero.mobile.android.salt.components.tabs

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

/** Tabs report the position of a tapped tab; fewer than two tabs show nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltTabsTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The compose rule accepts setContent only once per test, so each test calls this exactly
     * once.
     */
    private fun show(tabs: List<String>, onSelected: (Int) -> Unit) = composeRule.setContent {
        OspThemeContent {
            // Modifier, enabled and scrollable left to their defaults (the delivery method tabs leave the last two).
            SaltTabsKt.SaltTabs(0, tabs, { index: Int -> onSelected(index) }, null, false, false, r.of(currentComposer), 0, 56)
        }
    }

    @Test
    fun aTappedTabReportsItsPosition() {
        val selected = mutableListOf<Int>()
        show(listOf("Delivery", "Collection")) { selected.add(it) }

        composeRule.onNodeWithText("Collection").performClick()

        // Collection sits at position 1 in the list.
        assertEquals(listOf(1), selected)
    }

    @Test
    fun aSingleTabShowsNothing() {
        show(listOf("Delivery")) {}

        // Delivery is missing from the tree entirely, not merely hidden.
        composeRule.onNodeWithText("Delivery").assertDoesNotExist()
    }
}
