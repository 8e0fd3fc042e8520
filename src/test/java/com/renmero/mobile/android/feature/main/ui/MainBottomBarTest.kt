/*
 * Renders MainBottomBar with no NavController and checks that home starts selected and that
 * tapping basket reports exactly one BASKET.
 */
package com.renmero.mobile.android.feature.main.ui

import android.app.Application
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main bottom bar: home is selected until the back stack says otherwise, and a tap reports its tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainBottomBarTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aTapReportsItsTab() {
        val selected = mutableListOf<BottomBarItem>()
        composeRule.setContent {
            // Passing null leaves the bar without a back stack to read; the test expects home to
            // be selected in that case.
            AppTheme { MainBottomBar(navController = null, onItemSelected = { selected += it }) }
        }

        composeRule.onNodeWithTag("bottomBarHome").assertIsSelected()
        // Basket is checked as unselected before the tap, so the report below comes from a change
        // of tab, not a repeated tap.
        composeRule.onNodeWithTag("bottomBarBasket").assertIsNotSelected().performClick()

        // A list, not a last value: a second report and a wrong tab both fail this check.
        assertEquals(listOf(BottomBarItem.BASKET), selected)
    }
}
