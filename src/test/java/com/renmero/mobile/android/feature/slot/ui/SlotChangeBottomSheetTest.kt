/*
 * Composes the slot change sheet under a compose rule and clicks three nodes in turn. One is found
 * by the text I, and two by H, first as text and then as an exact content description. Each
 * callback appends its own word to calls, so the final list shows both which callback each click
 * reached and the order of the clicks.
 */
package com.renmero.mobile.android.feature.slot.ui

import android.app.Application
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasContentDescriptionExactly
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

/** The slot change sheet: its primary button confirms; the secondary button and the close icon cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotChangeBottomSheetTest {

    private val composeRule = createComposeRule()

    /**
     * The outer rule starts before the compose rule and finishes after it, so the host is
     * registered for the whole composition.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun confirmConfirmsAndBothOtherWaysCancel() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            // Each callback only appends its own word, so the list records both which callback ran
            // and in what order.
            OspThemeContent { SlotChangeBottomSheet(cancelOnClick = { calls += "cancel" }, confirmOnClick = { calls += "confirm" }) }
        }

        // The first click must reach confirmOnClick.
        composeRule.onNodeWithText("I").performClick()
        composeRule.onNodeWithText("H").performClick()
        // This matches by content description, not text, so it reaches a different node from the
        // previous click, and it must also cancel.
        composeRule.onNode(hasContentDescriptionExactly("H")).performClick()
        // waitForIdle lets pending clicks and recomposition finish before calls is read.
        composeRule.waitForIdle()

        assertEquals(listOf("confirm", "cancel", "cancel"), calls)
    }
}
