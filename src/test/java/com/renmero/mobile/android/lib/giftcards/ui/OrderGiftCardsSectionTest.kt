/*
 * Checks the order confirmation's collapsible gift cards section in Compose under Robolectric. The
 * section does not own its open state. The test hosts expanded in a remembered mutableStateOf, and
 * the toggle callback both records the requested value and writes it back. The cards therefore
 * appear only through the recomposition that follows the tap. The title is read from string
 * resources rather than hard-coded, so it matches whatever the section renders.
 */
package com.renmero.mobile.android.lib.giftcards.ui

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardUiModel
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardsUiModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order confirmation's gift cards box: closed it shows only its title; a tap on the title asks the screen to
 * open it, and once opened each card's title and description are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderGiftCardsSectionTest {

    /**
     * Chained inside RegisterComposeHost, so that rule wraps the compose rule's setup and
     * teardown.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun tappingTheTitleOpensTheBoxWithTheCards() {
        // A single card whose title and description are the texts searched for below.
        val state = OrderGiftCardsUiModel(listOf(OrderGiftCardUiModel("Gift card **** 1234", "Used 5.00")))
        val requests = mutableListOf<Boolean>()
        composeRule.setContent {
            // Starts closed; only the callback below can open the section.
            var expanded by remember { mutableStateOf(false) }
            OspThemeContent {
                OrderGiftCardsSection(state, expanded, { requests += it; expanded = it })
            }
        }
        // Read through the application context, so the lookup uses the same string resource the
        // section renders.
        val title = ApplicationProvider.getApplicationContext<Application>().getString(ResourceIds.giftCardsTitle)

        // While closed, the card row is absent from the semantics tree, not merely hidden.
        composeRule.onNodeWithText("Gift card **** 1234").assertDoesNotExist()
        composeRule.onNodeWithText(title).performClick()

        // The single tap requested exactly one change, to open.
        assertEquals(listOf(true), requests)
        // Present only because the callback wrote true back into expanded.
        composeRule.onNodeWithText("Gift card **** 1234").assertExists()
        composeRule.onNodeWithText("Used 5.00").assertExists()
    }
}
