/*
 * Renders EmptyBasketComponent inside OspThemeContent. It checks that the node described as
 * emptyBasketTitle is laid out with a width above zero.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ClearBasketCallbacks
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The empty basket's message takes the screen's width up to its cap, so it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyBasketComponentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theEmptyBasketMessageShows() {
        composeRule.setContent {
            OspThemeContent {
                // The positional arguments are false, true, false, an empty lambda and a fake
                // ClearBasketCallbacks, followed by r.of(currentComposer) and two zeros.
                EmptyBasketScreenKt.EmptyBasketComponent(false, true, false, {}, fake<ClearBasketCallbacks>(), r.of(currentComposer), 0, 0)
            }
        }
        // Lets composition and layout finish before the node's bounds are read.
        composeRule.waitForIdle()

        // A node can sit in the semantics tree yet be measured at zero width. Comparing its bounds
        // in the root against 0.dp catches that case, which an existence check alone would miss.
        assertTrue(composeRule.onNodeWithContentDescription("emptyBasketTitle").getBoundsInRoot().width > 0.dp)
    }
}
