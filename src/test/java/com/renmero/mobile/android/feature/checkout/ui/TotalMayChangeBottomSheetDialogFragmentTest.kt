package com.renmero.mobile.android.feature.checkout.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData.Modal
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "total may change" sheet of the checkout summary shows the modal it is opened with, and its close button dismisses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TotalMayChangeBottomSheetDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetShowsItsModalAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fm = activity.supportFragmentManager

        TotalMayChangeBottomSheetDialogFragment.newInstance(Modal("Your total may change", "Weighed items are charged by weight"))
            .show(fm, "TotalMayChangeBottomSheetDialogFragment")
        fm.executePendingTransactions()

        composeRule.onNodeWithText("Your total may change").assertExists()
        composeRule.onNodeWithText("Weighed items are charged by weight").assertExists()
        assertNotNull(fm.findFragmentByTag("TotalMayChangeBottomSheetDialogFragment"))
        composeRule.onNodeWithContentDescription(activity.getString(ResourceIds.closeDescription)).performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()
        assertNull(fm.findFragmentByTag("TotalMayChangeBottomSheetDialogFragment"))
    }
}
