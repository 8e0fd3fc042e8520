/*
 * Calls FulfilmentCardKt.FulfilmentCard with positional arguments for an expanded state holding a
 * slot time, an HTML address and a details label. It checks the texts and then taps change,
 * details and the header arrow in that order. Each tap is expected to reach its own callback.
 */
package com.renmero.mobile.android.lib.slot.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoState
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.slot.ui.model.HeaderState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The fulfilment card of checkout, order and payment confirmation: an expanded card shows its slot time and the
 * address (HTML parsed); the header arrow, the change button (no shipping group) and the delivery-details button each
 * reach their own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FulfilmentCardTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun expandedCardShowsTheSlotAndSendsEachTapToItsOwnCallback() {
        // The header has no second value, the address carries bold tags, and the details model
        // sets only its button label.
        val state = FulfilmentCardState(
            header = HeaderState("Delivery", null),
            deliveryInfo = DeliveryInfoState(
                "Mon 10:00-11:00", null, "<b>1 High Street</b>",
                DeliveryDetailsUiModel(null, null, null, null, null, "Delivery details"), null, null,
            ),
            changeDeliveryButtonLabel = "Change",
            ageVerificationAlert = null,
        )
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    // The callbacks, in order, are the header arrow, the change button (given the
                    // shipping group), delivery details and the age change; nothing here triggers
                    // the age callback.
                    FulfilmentCardKt.FulfilmentCard(
                        state, androidx.compose.ui.r.of(Modifier),
                        { calls += "header" }, { group: Any? -> calls += "change $group" }, { calls += "details" },
                        { _: Boolean -> calls += "age" }, null, null, null,
                        androidx.compose.runtime.r.of(currentComposer), 0, 0x1c0,
                    )
                }
            }
        }

        composeRule.onNodeWithText("Mon 10:00-11:00").assertExists()
        // The node is searched in the unmerged tree, and the expected text has the bold tags
        // removed, so a raw HTML string would fail.
        composeRule.onNodeWithTag("address_full_tag", useUnmergedTree = true).assertTextEquals("1 High Street")
        // No shipping group is set, so the change callback receives null and records "change
        // null".
        composeRule.onNodeWithText("Change").performClick()
        composeRule.onNodeWithText("Delivery details").performClick()
        composeRule.onNodeWithTag("ExpandableHeaderExpansionButton").performClick()

        // The order follows the taps, so the header arrow, tapped last, comes last.
        assertEquals(listOf("change null", "details", "header"), calls)
    }
}
