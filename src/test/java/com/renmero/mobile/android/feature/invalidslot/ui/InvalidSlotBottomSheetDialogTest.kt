package com.renmero.mobile.android.feature.invalidslot.ui

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.lib.checkout.analytics.CheckoutAnalyticsTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The invalid-slot sheet: it shows its title and message; confirming reports the choice, posts the invalid-slot result and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class InvalidSlotBottomSheetDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun confirmingPostsTheResultAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var listeners = 0
        val tracker = object : PageViewTracker {
            override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
            override fun getCurrentPageViewId(): UUID? = null
            override fun getLastPageViewId(): UUID? = null
            override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) { listeners++ }
        }
        app.injectors = listOf(InvalidSlotBottomSheetInjector::class.java)
        app.viewModels = mapOf(InvalidSlotViewModel::class.java to { handle -> InvalidSlotViewModel(CheckoutAnalyticsTracker(tracker), handle) })
        val activity = HiltHostActivity.start()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("InvalidShippingGroupRequest", activity) { _, bundle -> result = bundle }
        val sheet = InvalidSlotBottomSheetDialog.newInstance(null)

        sheet.show(activity.supportFragmentManager, "invalid_slot")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText(app.getString(R.string.invalid_slot_message)).assertExists()
        composeRule.onNodeWithText(app.getString(R.string.invalid_slot_primary_button)).performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result!!.containsKey("ShippingGroupDataArg"))
        assertTrue(listeners >= 1)
        assertEquals(true, sheet.isRemoving || sheet.dialog == null)
    }
}
