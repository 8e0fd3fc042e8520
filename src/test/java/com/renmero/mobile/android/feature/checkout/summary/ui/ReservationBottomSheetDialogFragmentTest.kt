package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.Modal
import com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel.ReservationModalViewModel
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reservation sheet of the checkout summary: it shows its modal, each tick of its box is stored, and confirm closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ReservationBottomSheetDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theTickIsStoredAndConfirmCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val cacheEnabled = mutableListOf<Boolean>()
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            if (m.name == "setCacheEnabled") cacheEnabled += args!![0] as Boolean
            null
        } as AppPreferences
        app.injectors = listOf(ReservationBottomSheetListener::class.java)
        app.viewModels = mapOf(ReservationModalViewModel::class.java to { handle -> ReservationModalViewModel(preferences, handle) })
        val fm = HiltHostActivity.start().supportFragmentManager

        ReservationBottomSheetDialogFragment.newInstance(Modal("Payment reserved", "We hold the amount"), showCheckBox = true).show(fm, "reservation")
        fm.executePendingTransactions()

        composeRule.onNodeWithText("Payment reserved").assertExists()
        composeRule.onNodeWithText(app.getString(ResourceIds.reservationCheckboxLabel)).performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(false), cacheEnabled)
        composeRule.onNodeWithTag("reservationCheckbox").performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()
        assertNull(fm.findFragmentByTag("reservation"))
    }
}
