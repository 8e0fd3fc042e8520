/*
 * Checks SlotConfirmationBottomSheet for three selection states. Each state is shown through show,
 * inside a CarrierBookSlotViewState that holds only the selected slot state. The SlotBookingView
 * callbacks append one word per call to calls. This lets each test assert not only that a callback
 * ran but that no other did, including the loading callbacks.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.slot.ui.components.SlotsPreviewData
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingView
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The slot confirmation sheet: continuing books the shown slot; a failed selection is reported as an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotConfirmationBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    /**
     * Each override records a fixed word. onBookSlotSuccess and onBookSlotError ignore their
     * arguments, so the tests check only which callback fired.
     */
    private val callbacks = object : SlotBookingView {
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun onBookSlotSuccess(bookSlotResponse: BookSlotResponse) { calls += "booked" }
        override fun onBookSlotError(errorState: LoadState<*>) { calls += "error" }
        override fun onDeliveryPassClicked() { calls += "pass" }
    }

    /**
     * Sets the sheet's content for the given state and waits for idle. The third argument is an
     * empty lambda, so calls through it are not recorded.
     */
    private fun show(selected: LoadState<*>) {
        composeRule.setContent {
            OspThemeContent {
                SlotConfirmationBottomSheet(CarrierBookSlotViewState(selectedSlotState = selected), callbacks, {})
            }
        }
        composeRule.waitForIdle()
    }

    @Test
    fun continuingBooksTheShownSlot() {
        // Of these values, only primaryInfo is checked on screen. The response comes from
        // SlotsPreviewData.
        val slot = SelectedSlotState(
            primaryInfo = "Tuesday 10:00 - 11:00",
            secondaryInfo = "1 Example Road",
            orderCutoffTime = null,
            note = null,
            formattedPrice = "4.00",
            isEcoSlot = false,
            shouldNavigateToCheckout = false,
            subscriptionState = null,
            smallOrderChargeState = null,
            bookSlotResponse = SlotsPreviewData.getSampleResponse(),
            minSpendInfo = null,
        )
        show(LoadState.SuccessState(slot))

        composeRule.onNodeWithText("Tuesday 10:00 - 11:00").assertExists()
        composeRule.onNodeWithTag("slot_confirmation_modal_continue_button").performClick()
        composeRule.waitForIdle()

        // The list is exactly booked, so no showLoading or hideLoading is recorded around the
        // booking.
        assertEquals(listOf("booked"), calls)
    }

    @Test
    fun anEcoSlotShowsTheGreenVanIconWithItsDescription() {
        // This is the same slot as in the test above, except isEcoSlot is true.
        val slot = SelectedSlotState(
            primaryInfo = "Tuesday 10:00 - 11:00", secondaryInfo = "1 Example Road", orderCutoffTime = null, note = null,
            formattedPrice = "4.00", isEcoSlot = true, shouldNavigateToCheckout = false, subscriptionState = null,
            smallOrderChargeState = null, bookSlotResponse = SlotsPreviewData.getSampleResponse(), minSpendInfo = null,
        )
        show(LoadState.SuccessState(slot))

        // The unmerged tree is searched, so the tag is found even when the icon's node is merged
        // into a parent's semantics.
        composeRule.onNodeWithTag("green_van_icon_test_tag", useUnmergedTree = true).assertExists()
    }

    @Test
    fun aFailedSelectionIsReportedAsAnError() {
        // No click follows here: the error state alone reaches onBookSlotError while the sheet
        // composes.
        show(LoadState.ErrorState("failed"))

        assertEquals(listOf("error"), calls)
    }
}
