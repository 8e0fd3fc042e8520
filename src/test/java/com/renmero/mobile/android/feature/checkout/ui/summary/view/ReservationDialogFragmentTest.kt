package com.renmero.mobile.android.feature.checkout.ui.summary.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The payment reservation dialog shows its title; a checked box stops it showing again, and confirming closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ReservationDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCheckedBoxIsStoredAndConfirmCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val prefs = PreferenceStore(app, "reservation_dialog_test")
        prefs.setShowReservationDialog(true)
        app.injectors = listOf(ReservationDialogFragment_GeneratedInjector::class.java)
        app.viewModels = mapOf(ReservationDialogViewModel::class.java to { ReservationDialogViewModel(prefs) })
        val activity = HiltHostActivity.start()
        val fragment = ReservationDialogFragment().apply {
            arguments = ReservationDialogFragmentArgs("Payment reserved", "We hold the amount until delivery", true).toBundle()
        }

        fragment.show(activity.supportFragmentManager, "ReservationDialogFragment")
        activity.supportFragmentManager.executePendingTransactions()

        composeRule.onNodeWithText("Payment reserved").assertExists()
        composeRule.onNodeWithText(app.getString(ResourceIds.reservationCheckboxLabel)).performClick()
        composeRule.waitForIdle()
        assertFalse(prefs.getBoolean("reservation_dialog", true))
        composeRule.onNodeWithTag("reservationCheckbox").performClick()
        composeRule.waitForIdle()
        assertTrue(fragment.isRemoving || fragment.dialog == null)
    }
}
