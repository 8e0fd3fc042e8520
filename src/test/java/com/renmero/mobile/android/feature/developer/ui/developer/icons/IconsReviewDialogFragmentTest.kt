/*
 * Shows IconsReviewDialogFragment on a bare FragmentActivity and finds its Compose content with an
 * empty compose rule. It clicks the node described by ResourceIds.closeDescription, then checks
 * that the fragment is gone from the manager.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.icons

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The developer options' icons review sheet opens with its title and closes from its close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IconsReviewDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSheetOpensAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before show(), so the dialog is created under a Material Components theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val fm = activity.supportFragmentManager

        IconsReviewDialogFragment().show(fm, "icons")
        // show() only commits the transaction; running it here makes the sheet exist before the
        // lookups.
        fm.executePendingTransactions()

        composeRule.onNodeWithText("Icons Review").assertExists()
        composeRule.onNodeWithContentDescription(activity.getString(ResourceIds.closeDescription)).performClick()
        composeRule.waitForIdle()
        // The removal is also a transaction and must run before findFragmentByTag stops finding
        // the fragment.
        fm.executePendingTransactions()
        assertNull(fm.findFragmentByTag("icons"))
    }
}
