/*
 * Checks MultipleDeliveriesUiState in two ways. Written to a Parcel and read back through its
 * CREATOR, it must equal the original. Rendered by MultipleDeliveriesScreen, it must show the
 * title and both group names, and clicking the confirm text must call onCloseClicked exactly once.
 * Both tests use the same two-group state.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import android.app.Application
import android.os.Parcel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI
import com.renmero.mobile.android.feature.basket.ui.split.model.MultipleDeliveriesUiState
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The multiple-deliveries sheet: its state survives the parcel it travels in as the dialog's
 * argument, and the sheet lists each delivery group and closes on confirm.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultipleDeliveriesDialogTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so its setup runs before the compose rule's setup and
     * its teardown runs after the compose rule's teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Two groups of one item each give the parcel a nested list to round-trip and give the screen
     * two names to find.
     */
    private val state = MultipleDeliveriesUiState(
        listOf(
            BasketSplitGroupSimpleUI("Grocery", listOf(OrderItemUiModel("1", "Milk", 2, "")), 2),
            BasketSplitGroupSimpleUI("Marketplace", listOf(OrderItemUiModel("2", "Lamp", 1, "")), 1),
        ),
    )

    @Test
    fun theStateSurvivesTheParcel() {
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Writing leaves the parcel's position at the end of the data, so rewinding to 0 lets
        // createFromParcel read from the first byte written.
        parcel.setDataPosition(0)
        assertEquals(state, MultipleDeliveriesUiState.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun theSheetListsTheGroupsAndClosesOnConfirm() {
        // The lambda counts calls instead of setting a flag, so a second call would fail the exact
        // check against 1.
        var closed = 0
        composeRule.setContent {
            OspThemeContent { MultipleDeliveriesScreen(data = state, onCloseClicked = { closed++ }) }
        }

        composeRule.onNodeWithText("multiple_deliveries_title").assertExists()
        // substring = true matches any node whose text contains the group name, not only a node
        // whose text is exactly that name.
        composeRule.onNodeWithText("Grocery", substring = true).assertExists()
        composeRule.onNodeWithText("Marketplace", substring = true).assertExists()
        composeRule.onNodeWithText("confirmButtonText").performClick()
        // Lets any work queued by the click settle before the count is read.
        composeRule.waitForIdle()

        assertEquals(1, closed)
    }
}
