/*
 * Composes two address sheets under a compose rule wrapped by RegisterComposeHost and records
 * their callbacks in calls. The selection sheet starts on one address; the test taps another and
 * confirms, then checks that only the tapped address is reported, followed by a dismissal. The
 * address-changed sheet is drawn inside a key, and the test shows that clicking the first node
 * records nothing. After the key changes, a click on the second node in the fresh sheet records
 * one confirmation carrying the new key.
 */
package com.renmero.mobile.android.feature.slot.ui.addresschanged

import android.app.Application
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The slot screen's address sheets: the address tapped is the one confirmed; the address-changed notice confirms only through its confirm button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressChangedSheetsTest {

    private val composeRule = createComposeRule()

    /**
     * The host rule starts first and finishes last, so it surrounds the whole composition.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The list holds both locations and strings, so one assertion can check the reported location
     * and the dismissal in order.
     */
    private val calls = mutableListOf<Any>()

    /**
     * The nickname is the third argument and also the text the test clicks; the id also appears in
     * the address line and the "d-" value.
     */
    private fun location(id: String, nickname: String) = DeliveryLocation(
        DeliveryLocationAddress(id, "$nickname street 1", nickname, null, null, null, true, "d-$id", null, false, false),
        null,
        DeliveryMethod.HOME_DELIVERY,
        null,
    )

    @Test
    fun theTappedAddressIsConfirmedAndTheSheetCloses() {
        val home = location("1", "Home")
        val work = location("2", "Work")
        composeRule.setContent {
            OspThemeContent {
                // home is selected at the start, and the assertion shows that it is never
                // reported.
                AddressSelectionBottomSheet(
                    resource = Resource.Success(listOf(home, work)),
                    initialSelectedAddress = home,
                    deliveryChannelCallback = object : DeliveryAddressListCallback {
                        override fun onDeliveryLocationSelected(location: DeliveryLocation, isAddressMatchedWithDefaultDDID: Boolean, initialCall: Boolean) {
                            calls += location
                        }
                        override fun onDismissed() { calls += "dismissed" }
                    },
                )
            }
        }

        // onNodeWithText matches the whole text by default, so "Work" finds the nickname and not
        // "Work street 1", and it fails if more than one node matches.
        composeRule.onNodeWithText("Work").performClick()
        composeRule.onNodeWithTag("address_selection_confirm_address_test_tag").performClick()
        composeRule.waitForIdle()

        // The tapped location is reported before the sheet is dismissed.
        assertEquals(listOf(work, "dismissed"), calls)
    }

    @Test
    fun onlyTheConfirmButtonConfirmsTheChangedAddress() {
        // Changing this state changes the key, which recomposes the content.
        val showing = mutableStateOf(1)
        composeRule.setContent {
            OspThemeContent {
                // Each showing is a new sheet, as its host draws one for each address change.
                key(showing.value) { AddressChangedAffectInfoBottomSheet(confirmOnClick = { calls += "confirm ${showing.value}" }) }
            }
        }

        // Clicking the node with text b records nothing.
        composeRule.onNodeWithText("b").performClick()
        composeRule.waitForIdle()
        assertEquals(emptyList<Any>(), calls)

        // The new key discards the first sheet and composes a fresh one, whose callback records
        // showing 2.
        showing.value = 2
        composeRule.onNodeWithText("c").performClick()
        composeRule.waitForIdle()
        // Only the click on the node with text c in the second sheet confirmed, so the entry
        // carries 2.
        assertEquals(listOf<Any>("confirm 2"), calls)
    }
}
