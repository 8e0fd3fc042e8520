/*
 * Shows EmptyBasketBottomSheet alone under OspThemeContent for a given BasketBanner. It finds the
 * sheet's texts as literal strings, clicks one, and checks the actions passed to its callback.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.basket.ui.model.BasketBanner
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The empty-basket sheet: with a selection it offers removing the selected items; without one it
 * offers only removing everything. The chosen action is reported once the sheet has hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyBasketBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The returned list is filled later by the sheet's callback, so callers read it only after
     * clicking and waiting.
     */
    private fun showSheet(model: BasketBanner): MutableList<EmptyBasketBottomSheetAction> {
        val actions = mutableListOf<EmptyBasketBottomSheetAction>()
        composeRule.setContent {
            OspThemeContent {
                EmptyBasketBottomSheet(model) { actions += it }
            }
        }
        return actions
    }

    @Test
    fun aSelectionOffersRemovingTheSelectedItems() {
        val actions = showSheet(BasketBanner.Partial(2))

        // The texts the test looks for are the literal strings shown here. With Partial(2), the
        // remove-selected label ends in the count 2.
        composeRule.onNodeWithText("emptyBasketSelectionTitle").assertExists()
        composeRule.onNodeWithText("emptyBasketRemoveSelected 2").performClick()
        // Waiting for idle lets the sheet finish hiding, after which the action is reported.
        // Asserting earlier could see an empty list.
        composeRule.waitForIdle()

        assertEquals(listOf(EmptyBasketBottomSheetAction.RemoveSelected), actions)
    }

    @Test
    fun withoutASelectionOnlyRemovingEverythingIsOffered() {
        val actions = showSheet(BasketBanner.None)

        composeRule.onNodeWithText("emptyBasketTitle").assertExists()
        // substring = true rules out a remove-selected label with any count.
        composeRule.onNodeWithText("emptyBasketRemoveSelected", substring = true).assertDoesNotExist()
        composeRule.onNodeWithText("emptyBasketRemoveAll").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(EmptyBasketBottomSheetAction.RemoveAll), actions)
    }
}
