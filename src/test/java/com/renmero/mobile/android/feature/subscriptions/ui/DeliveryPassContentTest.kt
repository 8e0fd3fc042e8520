/*
 * Renders DeliveryPassContent inside OspThemeContent through a compose rule and records which
 * callback each button click reaches. The content takes a state and then three callbacks in order:
 * one taking a link and an eligibility flag, then two with no arguments, which the second test
 * labels addAddress and manage. Button labels are read from the core string resources, so the
 * tests follow whatever text those hold.
 */
package com.renmero.mobile.android.feature.subscriptions.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The delivery pass settings screen: an eligible user with an address sees the message and opens the plans as eligible;
 * a user without an address is offered to add one, beside a secondary action that the screen gives no action of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPassContentTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is in place before composeRule sets up and is
     * removed after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eligibleUserWithAddressOpensThePlansAsEligible() {
        // Each entry is one call of the first callback: the link and eligibility it was given.
        val seeMore = mutableListOf<Pair<String, Boolean>>()
        composeRule.setContent {
            OspThemeContent {
                DeliveryPassContent(
                    DeliveryPassState.EligibleUserWithAddress("Save on delivery", "https://plans"),
                    { link, eligible -> seeMore += link to eligible },
                    {},
                    {},
                )
            }
        }
        val button = RuntimeEnvironment.getApplication().getString(R.string.delivery_pass__merch_action_btn4)

        composeRule.onNodeWithText("Save on delivery").assertExists()
        // Clicking the button labelled delivery_pass__merch_action_btn4 is the only interaction in
        // this test.
        composeRule.onNodeWithText(button).performClick()

        // The single click yields exactly one pair: the state's link with eligible set to true.
        assertEquals(listOf("https://plans" to true), seeMore)
    }

    @Test
    fun withoutAnAddressTheSecondaryActionTakesItsNoOpDefault() {
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                DeliveryPassContent(
                    DeliveryPassState.EligibleUserWithNoAddress("Save on delivery", "https://plans"),
                    { _, _ -> calls += "seeMore" },
                    { calls += "addAddress" },
                    { calls += "manage" },
                )
            }
        }
        val app = RuntimeEnvironment.getApplication()

        // Both buttons are clicked, but only one entry is recorded, so one click reaches no
        // callback at all.
        composeRule.onNodeWithText(app.getString(R.string.delivery_pass__merch_action_btn1)).performClick()
        composeRule.onNodeWithText(app.getString(R.string.delivery_pass__merch_action_btn2)).performClick()

        composeRule.onNodeWithText("Save on delivery").assertExists()
        // Neither seeMore nor manage is called. The only recorded call is addAddress.
        assertEquals(listOf("addAddress"), calls)
    }
}
