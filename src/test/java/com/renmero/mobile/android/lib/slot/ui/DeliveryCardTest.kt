/*
 * Composes DeliveryCard in the theme with one fast-delivery model, once with an alert text and
 * once without, and checks which banner text appears.
 */
package com.renmero.mobile.android.lib.slot.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The delivery card of the booked slot and the order confirmation: title and formatted address, and its banner: the
 * screen's alert text wins; without one, a fast delivery gets the info message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryCardTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Expected texts are resolved from the same string resources the card formats, so the tests
     * follow the resource wording.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * isFastDelivery is true in both tests, so only the alert argument decides the banner.
     */
    private val info = DeliveryInfoUiModel(title = "Home delivery", address = "1 High Street", isFastDelivery = true)

    @Test
    fun theScreensAlertTextWinsOverTheFastDeliveryMessage() {
        composeRule.setContent { OspThemeContent { DeliveryCard(info, "Slot changed") } }

        composeRule.onNodeWithText("Home delivery").assertExists()
        // The address is expected through fullAddressFormat, with the address as its only
        // argument, rather than as raw text.
        composeRule.onNodeWithText(context.getString(ResourceIds.fullAddressFormat, "1 High Street")).assertExists()
        composeRule.onNodeWithText("Slot changed").assertExists()
        composeRule.onNodeWithText(context.getString(ResourceIds.deliveryCardInfoMessage)).assertDoesNotExist()
    }

    @Test
    fun aFastDeliveryWithoutAlertShowsTheInfoMessage() {
        // A null alert is what lets the info message through.
        composeRule.setContent { OspThemeContent { DeliveryCard(info, null) } }

        composeRule.onNodeWithText(context.getString(ResourceIds.deliveryCardInfoMessage)).assertExists()
    }
}
