/*
 * Checks that SaltPagerIndicatorWithArrows moves a two-page HorizontalPager with its Previous and
 * Next arrows and disables each arrow at its end. The arrows are found through the content
 * descriptions passed in. The pager state is captured from the composition so that assertions can
 * read the current page.
 */
package com.renmero.mobile.android.core.ui

import android.app.Application
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pager indicator's arrows (shown to screen-reader users) page back and forth and stop at the ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltPagerIndicatorWithArrowsTest {

    private val composeRule = createComposeRule()

    /**
     * The compose rule is applied only inside the chain, after RegisterComposeHost is set up and
     * before it is torn down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theArrowsPageAndStopAtTheEnds() {
        // Assigned during composition inside setContent, and read only after it.
        lateinit var pager: PagerState
        composeRule.setContent {
            OspThemeContent {
                // The lambda gives the page count, 2, the same count passed to the indicator.
                pager = rememberPagerState { 2 }
                Column {
                    HorizontalPager(pager) { Text("Image $it") }
                    SaltPagerIndicatorWithArrows(pager, 2, previousContentDescription = "Previous", nextContentDescription = "Next")
                }
            }
        }
        composeRule.onNodeWithContentDescription("Previous").assertIsNotEnabled()

        composeRule.onNodeWithContentDescription("Next").performClick()
        // Paging is animated, so the test waits for the UI to settle before it reads currentPage.
        composeRule.waitForIdle()

        assertEquals(1, pager.currentPage)
        composeRule.onNodeWithContentDescription("Next").assertIsNotEnabled()
        composeRule.onNodeWithContentDescription("Previous").assertIsEnabled().performClick()
        composeRule.waitForIdle()
        assertEquals(0, pager.currentPage)
    }
}
