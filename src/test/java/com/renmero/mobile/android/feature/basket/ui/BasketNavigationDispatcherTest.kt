package com.renmero.mobile.android.feature.basket.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The basket's navigation dispatcher: the multiple deliveries sheet it is asked for opens on the basket fragment's own fragment manager once the basket is started, listing each delivery, and the split change is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BasketNavigationDispatcherTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theMultipleDeliveriesSheetOpensOnTheBasketFragment() {
        val activity = HiltHostActivity.start()
        val basket = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, basket).commitNow()
        val splits = mutableListOf<Boolean>()
        val dispatcher = BasketNavigationDispatcher(
            unused(), unused(), AdvertisementActionHandler(stub(), StringToUriMapper(), stub()),
            unused(), unused(), unused(), unused(), { splits += it },
        )
        dispatcher.start(basket)
        val item = OrderItemUiModel("item-1", "Milk", 1, "https://example.invalid/milk.png")
        basket.lifecycleScope.launch {
            dispatcher.emitMultipleDeliveriesDialog(
                listOf(BasketSplitGroupSimpleUI("Tuesday delivery", listOf(item), 1), BasketSplitGroupSimpleUI("Friday delivery", listOf(item), 2)),
            )
        }
        shadowOf(activity.mainLooper).idle()
        basket.childFragmentManager.executePendingTransactions()
        composeRule.waitForIdle()

        assertNotNull(basket.childFragmentManager.findFragmentByTag("MultipleDeliveriesDialogTag"))
        assertEquals(listOf(true), splits)
        composeRule.onNodeWithText("Friday delivery", substring = true).assertExists()
    }
}
