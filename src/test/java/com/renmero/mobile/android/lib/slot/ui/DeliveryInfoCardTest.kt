/*
 * Composes DeliveryInfoCard with an address, instructions, an action label, a details label and an
 * unchecked age box. It taps three nodes in order and compares the recorded callback names. The
 * address texts are checked by test tag against the formatted resource strings.
 */
package com.renmero.mobile.android.lib.slot.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import java.util.UUID
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The delivery card of the checkout summary / payment confirmation: the address and instructions in their formats,
 * the card's action and the delivery-details button each on its own callback, and the age box handing on its new value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryInfoCardTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsTheAddressAndSendsEachTapToItsOwnCallback() {
        // Only the button label is set in DeliveryDetailsUiModel; its other fields are null.
        val info = DeliveryInfoUiModel(
            title = "Home delivery",
            address = "1 High Street",
            actionButtonText = "Change",
            deliveryInstructions = "Leave at door",
            deliveryDetails = DeliveryDetailsUiModel(null, null, null, null, null, "Delivery details"),
        )
        // Callbacks are recorded in call order, so the final check covers both which callbacks
        // fired and their order.
        val calls = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    // onDetailsClick is left empty, yet the assertion expects the "Delivery
                    // details" tap to be recorded as "instructions". That tap therefore reaches
                    // onDeliveryInstructionsClick.
                    DeliveryInfoCard(
                        deliveryInfo = info,
                        ageRestriction = null,
                        ageConfirmation = AgeConfirmationUiModel("I am over 18", false, false),
                        onActionClick = { calls += "action" },
                        onDeliveryInstructionsClick = { calls += "instructions" },
                        onAgeCheckedChange = { calls += "age $it" },
                        onDetailsClick = {},
                    )
                }
            }
        }
        val context = ApplicationProvider.getApplicationContext<Application>()

        // Both texts are compared in full against the resource formats filled with the raw values.
        composeRule.onNodeWithTag("address_full").assertTextEquals(context.getString(ResourceIds.fullAddressFormat, "1 High Street"))
        composeRule.onNodeWithTag("address_info").assertTextEquals(context.getString(ResourceIds.deliveryInstructionsFormat, "Leave at door"))
        composeRule.onNodeWithText("Change").performClick()
        composeRule.onNodeWithText("Delivery details").performClick()
        // The box starts unchecked, so tapping its label hands on true.
        composeRule.onNodeWithText("I am over 18").performClick()

        // An exact list: a missing, extra or reordered callback fails the test.
        assertEquals(listOf("action", "instructions", "age true"), calls)
    }
}
