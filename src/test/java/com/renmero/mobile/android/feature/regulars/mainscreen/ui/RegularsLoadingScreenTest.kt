/*
 * Renders the regulars load-more section on its own inside the app theme and checks that its
 * progress node is present by test tag.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** While more regulars load, a skeleton row as wide as the compact grid shows under the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegularsLoadingScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain makes RegisterComposeHost the outer rule, so it is in place before composeRule
     * starts and is torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun loadingMoreShowsTheSkeletonRow() {
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 1: the modifier takes its default.
                RegularsLoadingScreenKt.regularsMoreLoadingSection(null, r.of(currentComposer), 0, 1)
            }
        }
        // Lets composition settle before the node is looked up.
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("load_more_progress_bar").assertExists()
    }
}
