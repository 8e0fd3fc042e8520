/*
 * Renders the merge cart sheet inside the app theme, with a callbacks object that records the name
 * of every method called on it, then clicks its two buttons and checks the recorded order. The
 * compose rule sits in a RuleChain inside RegisterComposeHost, so that rule is set up before the
 * compose host and torn down after it. Texts are matched exactly as the sheet renders them.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.orderdetails.composedui.MergeCartBottomSheetUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsCallbacks
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The merge cart prompt of an order: shown with its message, its two buttons send the merge choices to the order screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergeCartBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun theButtonsSendTheMergeChoices() {
        val calls = mutableListOf<String>()
        // Each call appends the method's name and returns null, which is all a Unit-returning
        // callback needs.
        val callbacks = fake<OrderDetailsCallbacks> { name, _ -> calls += name; null }
        composeRule.setContent {
            OspThemeContent {
                // Defaults mask 4: the sheet builds its own sheet state.
                MergeCartBottomSheetKt.MergeCartBottomSheet(
                    MergeCartBottomSheetUiModel(true, "Your basket has 3 items"), callbacks, null, r.of(currentComposer), 0, 4,
                )
            }
        }
        // Lets the first composition settle before any node is looked up.
        composeRule.waitForIdle()

        composeRule.onNodeWithText("merge_cart_title").assertExists()
        composeRule.onNodeWithText("Your basket has 3 items").assertExists()
        composeRule.onNodeWithText("merge_cart_primary_action").performClick()
        composeRule.onNodeWithText("merge_cart_secondary_action").performClick()

        // One entry per click, in click order: the primary button calls only the primary action
        // and the secondary button only the secondary one.
        assertEquals(listOf("onMergeCartPrimaryAction", "onMergeCartSecondaryAction"), calls)
    }
}
