package com.renmero.mobile.android.feature.invalidslot.ui

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.invalidslot.InvalidSlotDialogLauncher
import com.renmero.mobile.android.lib.checkout.analytics.CheckoutAnalyticsTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The invalid slot sheet, as the checkout summary opens it (InvalidShippingGroupHandler): shown, it reports the impression; confirming hands its shipping group back as the result and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class InvalidSlotBottomSheetDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun confirmingHandsTheShippingGroupBack() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var listeners = 0
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, _ ->
            if (m.name == "setEventListener") listeners++
            null
        } as PageViewTracker
        app.injectors = listOf(InvalidSlotBottomSheetInjector::class.java)
        app.viewModels = mapOf(InvalidSlotViewModel::class.java to { handle -> InvalidSlotViewModel(CheckoutAnalyticsTracker(tracker), handle) })
        val activity = HiltHostActivity.start()
        val fm = activity.supportFragmentManager
        var result: Bundle? = null
        fm.setFragmentResultListener("InvalidShippingGroupRequest", activity) { _, bundle -> result = bundle }
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")

        InvalidSlotDialogLauncher().showInvalidShippingGroupDialog(fm, group)
        fm.executePendingTransactions()
        composeRule.waitForIdle()
        assertEquals(1, listeners)

        composeRule.onNodeWithText(app.getString(R.string.invalid_slot_primary_button)).performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        @Suppress("DEPRECATION")
        assertEquals(group, result!!.getParcelable<ShippingGroupData>("ShippingGroupDataArg"))
        assertEquals(2, listeners)
        assertNull(fm.findFragmentByTag("InvalidSlotBottomSheet"))
    }
}
