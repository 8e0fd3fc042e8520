/*
 * Renders DeliveryAddressSelectionBottomSheet inside the app theme with a loaded list of two
 * home-delivery locations. Callbacks record each location passed to onLocationSelected. Tests tap
 * a row by its nickname and the confirm button by its test tag, then compare the recorded
 * locations.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.delivery

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.address.domain.model.Addresses
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery address sheet: the address picked in the list is the one confirmed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressSelectionBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val selected = mutableListOf<DeliveryLocation>()

    /**
     * Only onLocationSelected records anything. Cancel and dismiss do nothing, and the three flags
     * are not checked.
     */
    private val callbacks = object : AddressLauncherCallbacks {
        override fun onCancel() = Unit
        override fun onDismiss() = Unit
        override fun onLocationSelected(location: DeliveryLocation, required: Boolean, success: Boolean, distance: Boolean) {
            selected += location
        }
    }

    /**
     * The nickname is the visible text the tests tap, and the id keeps the two locations apart.
     */
    private fun location(id: String, nickname: String) = DeliveryLocation(
        DeliveryLocationAddress(id, "$nickname street 1", nickname, null, null, null, true, "d-$id", null, false, false),
        null,
        DeliveryMethod.HOME_DELIVERY,
        null,
    )

    @Test
    fun pickedAddressIsTheOneConfirmed() {
        val home = location("1", "Home")
        val work = location("2", "Work")
        composeRule.setContent {
            OspThemeContent {
                DeliveryAddressSelectionBottomSheet(
                    loadState = LoadState.SuccessState(Addresses(listOf(home, work), emptyList())),
                    selectedAddressInit = home,
                    callback = callbacks,
                )
            }
        }

        // Home starts out selected, so tapping "Work" changes the selection before confirming.
        composeRule.onNodeWithText("Work").performClick()
        composeRule.onNodeWithTag("address_selection_confirm_address_test_tag").performClick()
        composeRule.waitForIdle()

        // Exactly one confirmation, reporting work.
        assertEquals(listOf(work), selected)
    }

    @Test
    fun withNothingPickedTheAddressShownSelectedIsTheOneConfirmed() {
        val home = location("1", "Home")
        val work = location("2", "Work")
        composeRule.setContent {
            OspThemeContent {
                // With no initial selection passed, confirming at once reports home, the first
                // location in the list.
                DeliveryAddressSelectionBottomSheet(
                    loadState = LoadState.SuccessState(Addresses(listOf(home, work), emptyList())),
                    callback = callbacks,
                )
            }
        }

        composeRule.onNodeWithTag("address_selection_confirm_address_test_tag").performClick()
        composeRule.waitForIdle()

        // One confirmation, reporting home.
        assertEquals(listOf(home), selected)
    }
}
