package com.renmero.mobile.android.feature.basket.ui.dialog

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.basket.ui.model.BasketBanner
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The empty-basket sheet: with a selection it offers removing the selected items; without one it
 * offers only removing everything. The chosen action is reported once the sheet has hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmptyBasketBottomSheetTest {

    private val composeRule = createComposeRule()

    /** The app's manifest does not register ComponentActivity, which the compose rule launches. */
    private val registerHost = object : TestWatcher() {
        override fun starting(description: Description) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHost).around(composeRule)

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

        composeRule.onNodeWithText("emptyBasketSelectionTitle").assertExists()
        composeRule.onNodeWithText("emptyBasketRemoveSelected").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(EmptyBasketBottomSheetAction.RemoveSelected), actions)
    }

    @Test
    fun withoutASelectionOnlyRemovingEverythingIsOffered() {
        val actions = showSheet(BasketBanner.None)

        composeRule.onNodeWithText("emptyBasketTitle").assertExists()
        composeRule.onNodeWithText("emptyBasketRemoveSelected").assertDoesNotExist()
        composeRule.onNodeWithText("emptyBasketRemoveAll").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(EmptyBasketBottomSheetAction.RemoveAll), actions)
    }
}
