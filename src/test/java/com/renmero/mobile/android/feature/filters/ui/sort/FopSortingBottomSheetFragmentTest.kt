package com.renmero.mobile.android.feature.filters.ui.sort

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sort sheet opened by its navigator: picking another option and applying hands its id to the opening screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FopSortingBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun applyingAnotherOptionHandsItsIdBack() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(FopSortingBottomSheetFragmentInjector::class.java)
        val activity = HiltHostActivity.start()
        val received = mutableListOf<Any?>()
        val navigator = FopSortingBottomSheetNavigator()

        navigator.launchFilters(activity.supportFragmentManager, activity) { received.add(it) }
        navigator.launchSelectedFilters(
            activity.supportFragmentManager,
            listOf(SortOption("relevance", "Relevance", true), SortOption("price-asc", "Lowest price", false)),
        )
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.onNodeWithText("Lowest price").performClick()
        composeRule.onNodeWithText(app.getString(R.string.applySortLabel)).performClick()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("price-asc"), received)
    }
}
